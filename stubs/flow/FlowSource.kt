// Stand-in for kotlinx.coroutines' Flow (flow package).
package flow

interface FlowSource {

    suspend fun collect(collector: ValueCollector)
}
