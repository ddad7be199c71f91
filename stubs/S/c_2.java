// Stand-in for CameraX's DefaultSurfaceProcessor (S, obfuscated): output surfaces by output (Y) and its GL renderer (c).
package S;

import android.view.Surface;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class c_2 {
    public final Map<Object, Surface> Y = new HashMap<>();
    public final Renderer c;

    public c_2(Renderer c) {
        this.c = c;
    }

    // OpenGlRenderer: initialized flag a, GL thread c, registered output surfaces.
    public static final class Renderer {
        public final AtomicBoolean a = new AtomicBoolean();
        public Thread c;
        public final Set<Surface> outputs = new HashSet<>();

        public void i(Surface surface, boolean unregister) {
            if (unregister) {
                outputs.remove(surface);
            }
        }
    }
}
