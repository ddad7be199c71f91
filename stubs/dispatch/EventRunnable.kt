// Stand-in for a dispatcher event runnable (dispatch package): kind 3 tells the listener that the first frame rendered to an output.
package dispatch

import events.Dispatcher

class EventRunnable(private val dispatcher: Dispatcher, private val output: Any?, private val timeMs: Long, private val kind: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (kind == 3) (dispatcher.target as (Any?, Long) -> Unit)(output, timeMs)
    }
}
