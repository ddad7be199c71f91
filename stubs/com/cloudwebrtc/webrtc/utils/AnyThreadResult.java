// Stand-in for flutter_webrtc's AnyThreadResult (com.cloudwebrtc.webrtc.utils): forwards a success to the wrapped result.
package com.cloudwebrtc.webrtc.utils;

import io.flutter.plugin.common.MethodChannel;

public class AnyThreadResult {
    private final MethodChannel.Result result;

    public AnyThreadResult(MethodChannel.Result result) {
        this.result = result;
    }

    public static void b(AnyThreadResult r, Object value) {
        r.result.success(value);
    }
}
