// Stand-in for CameraX's SurfaceRequest: the requested size, and the surface provided for it.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public class SurfaceRequest {
    private final Size resolution;
    public Surface surface;
    public Executor executor;
    public J.SurfaceResultListener listener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    /**
     * Only stores the three arguments; unlike CameraX, the listener is never called with a result
     * here.
     */
    public void provideSurface(Surface surface, Executor executor, J.SurfaceResultListener listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }
}
