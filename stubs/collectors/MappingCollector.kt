// Stand-in for a kotlinx.coroutines map-operator collector (collectors package): passes each value on downstream.
package collectors

import flow.ValueCollector

class MappingCollector(private val downstream: ValueCollector, kind: Int) : ValueCollector {

    override suspend fun emit(value: Any?) = downstream.emit(value)
}
