// Stand-in for kotlinx.coroutines' FlowCollector (flow package).
package flow

fun interface ValueCollector {

    suspend fun emit(value: Any?)
}
