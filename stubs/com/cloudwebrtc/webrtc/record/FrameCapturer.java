// Stand-in for flutter_webrtc's FrameCapturer: counts the capture runs handed to it.
package com.cloudwebrtc.webrtc.record;

public class FrameCapturer {
    public int captures;

    public static void a(FrameCapturer capturer) {
        capturer.captures++;
    }
}
