package app.callbacks

/** One listener in a listener set: the codes recorded for it and its cancelled / notified flags. */
class ListenerHolder(val value: Any?) {
    val callback = LinkedHashSet<Int>()
    var cancelled = false
    var notified = false
}
