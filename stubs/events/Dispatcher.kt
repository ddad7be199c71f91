// Stand-in for an event dispatcher (events package): a target (listener or client) with the handler that events are posted on; as a flow it emits its target.
package events

import android.os.Handler
import flow.FlowSource
import flow.ValueCollector

class Dispatcher(@JvmField val target: Any?, @JvmField val handler: Handler? = null) : FlowSource {

    override suspend fun collect(collector: ValueCollector) = collector.emit(target)
}
