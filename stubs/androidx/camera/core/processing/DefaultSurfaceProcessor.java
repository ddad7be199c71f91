// Stand-in for CameraX's DefaultSurfaceProcessor (androidx.camera.core.processing): output surfaces by output and its GL renderer.
package androidx.camera.core.processing;

import android.view.Surface;
import java.util.HashMap;
import java.util.Map;

public class DefaultSurfaceProcessor {
    public final Map<Object, Surface> mOutputSurfaces = new HashMap<>();
    public final OpenGlRenderer mGlRenderer;

    public DefaultSurfaceProcessor(OpenGlRenderer glRenderer) {
        this.mGlRenderer = glRenderer;
    }
}
