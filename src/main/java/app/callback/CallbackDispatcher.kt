/*
 * Delivers a result by one of three routes picked by kind: kind 0 passes it to the listener in
 * target, kind 1 gives a ResultSink a LoadResult, and any other kind notifies every consumer
 * queued under the string key in target.
 */
package app.callback

import java.util.ArrayList
import pool.Consumer
import loading.LoadResult
import loading.PendingRequests
import results.ResultSink

class CallbackDispatcher(
    var target: Any?,
    val kind: Int,
) : Consumer<Any?> {

    constructor() : this(null, 0)

    override fun accept(result: Any?) {
        when (kind) {
            0 -> {
                val listener = target as Consumer<Any?>?
                if (listener == null) throw NullPointerException("Listener is not set.")
                listener.accept(result)
            }
            1 -> {
                // a missing result is reported with code -3
                val loaded = result as LoadResult? ?: LoadResult(-3)
                (target as ResultSink).onResult(loaded)
            }
            else -> {
                val delivered = result as LoadResult?
                val pending = synchronized(PendingRequests.lock) {
                    val entries = PendingRequests.requests
                    val key = target as String
                    val list = entries.get(key) as ArrayList<Consumer<Any?>>?
                    if (list == null) null else {
                        entries.remove(key)
                        list
                    }
                } ?: return
                for (i in 0 until pending.size) {
                    pending[i].accept(delivered)
                }
            }
        }
    }
}
