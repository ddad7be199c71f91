// Stand-in for CameraX's OpenGlRenderer (androidx.camera.core.processing): initialized flag, GL thread, registered output surfaces.
package androidx.camera.core.processing;

import android.view.Surface;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class OpenGlRenderer {
    public final AtomicBoolean mInitialized = new AtomicBoolean();
    public Thread mGlThread;
    public final Set<Surface> outputs = new HashSet<>();

    public void removeOutputSurfaceInternal(Surface surface, boolean unregister) {
        if (unregister) {
            outputs.remove(surface);
        }
    }
}
