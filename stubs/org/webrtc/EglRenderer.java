// Stand-in for WebRTC's EglRenderer: its frame and render listeners; removal counts the caller's latch down.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public final List<FrameListener> frameListeners = new ArrayList<>();
    public final List<RenderListener> renderListeners = new ArrayList<>();

    public static void f(EglRenderer r, CountDownLatch latch, FrameListener listener) {
        r.frameListeners.remove(listener);
        latch.countDown();
    }

    public static void b(EglRenderer r, CountDownLatch latch, RenderListener listener) {
        r.renderListeners.remove(listener);
        latch.countDown();
    }

    public interface FrameListener {
    }

    public interface RenderListener {
    }
}
