// Stand-in for flutter_webrtc's AnyThreadSink (com.cloudwebrtc.webrtc.utils): forwards an event to the wrapped sink.
package com.cloudwebrtc.webrtc.utils;

import io.flutter.plugin.common.EventChannel;

public class AnyThreadSink {
    private final EventChannel.EventSink sink;

    public AnyThreadSink(EventChannel.EventSink sink) {
        this.sink = sink;
    }

    public static void a(AnyThreadSink s, Object event) {
        s.sink.success(event);
    }
}
