// Stand-in for ExoPlayer's MediaCodecVideoRenderer (video package): output surface, event dispatcher and frame counters.
package video

import android.view.Surface
import events.Dispatcher

class VideoRenderer(val eventDispatcher: Dispatcher) {

    var outputSurface: Surface? = null
    var renderedFirstFrame = false
    var droppedFrames = 0

    fun countDroppedFrames(droppedInputCount: Int, droppedDecoderCount: Int) {
        droppedFrames += droppedInputCount + droppedDecoderCount
    }
}
