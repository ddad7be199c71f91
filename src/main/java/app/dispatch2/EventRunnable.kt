package app.dispatch2

/** Posted renderer event; kind 4 delivers an audio sink error to the dispatcher's listener. */
class EventRunnable(
    private val kind: Int,
    private val events: AudioRenderer.EventDispatcher,
    private val error: Exception,
) : Runnable {
    override fun run() {
        if (kind == 4) events.listener(error)
    }
}
