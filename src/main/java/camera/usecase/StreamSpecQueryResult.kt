/*
 * Pairs the highest supported frame rate with a map of stream specs, and equality stays the
 * data-class default over both fields.
 */
package camera.usecase

data class StreamSpecQueryResult(
  val maxSupportedFrameRate: Int,
  val streamSpecs: Map<*, *>,
) {
  // 哈希与文本输出以 streamSpecs 在前，与构造参数顺序不同
  override fun hashCode(): Int =
    streamSpecs.hashCode() * 31 + maxSupportedFrameRate.hashCode()

  override fun toString(): String =
    "StreamSpecQueryResult(streamSpecs=$streamSpecs, maxSupportedFrameRate=$maxSupportedFrameRate)"
}
