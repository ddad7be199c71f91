package app.dispatch2

/** Watches a renderer's playback: the time counted since the last check and the renderer it flags. */
class PlaybackMonitor(renderer: AudioRenderer) {
    val rendererRef: Lazy<Any?> = lazyOf(renderer)
    var elapsedTime = 0L
}
