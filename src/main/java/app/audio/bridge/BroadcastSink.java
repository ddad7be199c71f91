/*
 * Forwards events to whichever Flutter EventSink is currently attached and drops them while none
 * is. The constructor registers an EventStreamHandler on the named channel, and that handler sets
 * and clears the sink field. Each forwarding method reads the field once into a local, so the
 * value it null-checks is the same one it calls.
 */
package app.audio.bridge;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public final class BroadcastSink implements EventChannel.EventSink {

    /**
     * Null until a listener subscribes and again after it cancels; while null, success, error and
     * endOfStream do nothing.
     */
    public EventChannel.EventSink sink;

    public BroadcastSink(BinaryMessenger messenger, String channel) {
        final EventChannel eventChannel = new EventChannel(messenger, channel);
        eventChannel.setStreamHandler(new EventStreamHandler(this));
    }

    @Override
    public void success(Object event) {
        EventChannel.EventSink localSink = this.sink;
        if (localSink != null) {
            localSink.success(event);
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        EventChannel.EventSink localSink = this.sink;
        if (localSink != null) {
            localSink.error(errorCode, errorMessage, errorDetails);
        }
    }

    @Override
    public void endOfStream() {
        EventChannel.EventSink localSink = this.sink;
        if (localSink != null) {
            localSink.endOfStream();
        }
    }
}
