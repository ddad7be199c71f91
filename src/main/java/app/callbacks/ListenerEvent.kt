package app.callbacks

/** An event delivered to each listener of a set. */
fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
