package app.callback

/** Scroll state whose active flag picks which runnable a task runs. */
class ScrollState(@Volatile var active: Boolean)
