// Stand-in for CameraX's Preview: its surface provider, which answers a surface request.
package androidx.camera.core;

public final class Preview {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
