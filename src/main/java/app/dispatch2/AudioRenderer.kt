package app.dispatch2

/** Audio renderer state the dispatch classes reach: its event dispatcher and the playback timeout flag. */
class AudioRenderer(val eventDispatcher: EventDispatcher) {
    var timeoutReached = false

    class EventDispatcher(val handler: Any?, val listener: (Exception) -> Unit)
}
