// Stand-in for WebRTC's VideoFileRenderer: records the frames written and releases their buffers.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoFileRenderer {
    public final List<VideoFrame> written = new ArrayList<>();

    public static void d(VideoFileRenderer r, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        r.written.add(frame);
        buffer.release();
    }
}
