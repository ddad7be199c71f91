// Stand-in for CameraX's DualSurfaceProcessor (androidx.camera.core.processing.concurrent): output surfaces by output and its GL renderer.
package androidx.camera.core.processing.concurrent;

import android.view.Surface;
import androidx.camera.core.processing.OpenGlRenderer;
import java.util.HashMap;
import java.util.Map;

public class DualSurfaceProcessor {
    public final Map<Object, Surface> mOutputSurfaces = new HashMap<>();
    public final OpenGlRenderer mGlRenderer;

    public DualSurfaceProcessor(OpenGlRenderer glRenderer) {
        this.mGlRenderer = glRenderer;
    }
}
