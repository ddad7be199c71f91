// Stand-in for the camera plugin's surface producer callback (e6.SurfaceRequestCallback): bound to its surface request.
package e6;

import androidx.camera.core.SurfaceRequest;
import io.flutter.view.TextureRegistry;

public class SurfaceRequestCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final SurfaceRequest request;

    public SurfaceRequestCallback(SurfaceRequest request) {
        this.request = request;
    }
}
