// Stand-in for CameraX's SurfaceOutputImpl (androidx.camera.core.processing): closes once.
package androidx.camera.core.processing;

public class SurfaceOutputImpl {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
