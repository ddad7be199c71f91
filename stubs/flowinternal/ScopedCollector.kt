// Stand-in for a flow's safe collector (flowinternal): forwards emits to the collector within one coroutine context.
package flowinternal

import flows.ValueCollector
import kotlin.coroutines.CoroutineContext

class ScopedCollector(private val collector: ValueCollector, val context: CoroutineContext) : ValueCollector {
    var released = false

    override suspend fun emit(value: Any?) = collector.emit(value)

    fun releaseIntercepted() {
        released = true
    }
}
