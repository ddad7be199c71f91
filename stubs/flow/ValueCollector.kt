// Stand-in for kotlinx.coroutines' FlowCollector (obfuscated flow package).
package flow

fun interface ValueCollector {

    suspend fun emit(value: Any?)
}
