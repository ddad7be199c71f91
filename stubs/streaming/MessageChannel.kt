// Stand-in for ExoPlayer's RTSP message channel (streaming package): holds its socket and listener until closed.
package streaming

import events.Dispatcher
import java.net.Socket

class MessageChannel(val messageListener: Dispatcher?) {

    var closed = false
    var socket: Socket? = null

    fun open(socket: Socket) {
        this.socket = socket
    }

    fun close() {
        closed = true
        socket?.close()
    }
}
