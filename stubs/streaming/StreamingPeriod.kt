// Stand-in for ExoPlayer's RTSP media period (streaming package): its loaders, selection, client and error state.
package streaming

import android.os.Handler
import factories.ChannelFactory
import java.io.IOException

class StreamingPeriod(val handler: Handler, var dataChannelFactory: ChannelFactory?) {

    lateinit var client: StreamingClient
    val loaderInfos = ArrayList<Any?>()
    val selectedLoadInfos = ArrayList<Any?>()
    var prepared = false
    var usingTcp = false
    var portBindingRetryCount = 0
    var preparationError: IOException? = null
    var playbackException: IOException? = null

    // The least sample time queued by a loader still running; 0 while nothing is buffered.
    fun getBufferedPositionUs(): Long =
        loaderInfos.map { it as LoaderInfo }.filter { !it.canceled }.minOfOrNull { it.trackOutput.largestQueuedTimestampUs } ?: 0L
}
