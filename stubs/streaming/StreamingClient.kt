// Stand-in for ExoPlayer's RTSP client (streaming package): session state and a message channel over sockets from its connector.
package streaming

import android.net.Uri
import content.TypedDelegate
import media.StreamingException
import java.io.IOException
import java.net.Socket

class StreamingClient(val uri: Uri, val listener: TypedDelegate, private val connect: (String, Int) -> Socket) {

    var messageChannel: MessageChannel? = null
    var sessionId: String? = null
    var authRequested = false
    var authInfo: Any? = null

    fun close() {
        messageChannel?.close()
    }

    // A failure to receive on the message channel reaches the period as its playback exception.
    fun onReceivingFailed(error: IOException) {
        (listener.delegate as StreamingPeriod).playbackException = StreamingException(error)
    }

    fun openSocket(uri: Uri): Socket {
        val host = uri.host ?: throw IOException("No host in $uri")
        return connect(host, if (uri.port > 0) uri.port else 554)
    }
}
