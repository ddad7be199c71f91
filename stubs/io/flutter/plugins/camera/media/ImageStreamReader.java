// Stand-in for the camera plugin's ImageStreamReader (io.flutter.plugins.camera.media): reports a stream failure on the image sink.
package io.flutter.plugins.camera.media;

import io.flutter.plugin.common.EventChannel;

public class ImageStreamReader {
    public static void a(EventChannel.EventSink sink, IllegalStateException error) {
        sink.error("IllegalStateException", error.getMessage(), null);
    }
}
