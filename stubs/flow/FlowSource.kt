// Stand-in for kotlinx.coroutines' Flow (obfuscated flow package).
package flow

interface FlowSource {

    suspend fun collect(collector: ValueCollector)
}
