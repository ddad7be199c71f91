// Stand-in for CameraX's SurfaceRequest (E.z0_2): the requested size, and the surface provided for it.
package E;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public class z0_2 {
    public final Size b;
    public Surface surface;
    public Executor executor;
    public J.c_2 listener;

    public z0_2(Size b) {
        this.b = b;
    }

    public void a(Surface surface, Executor executor, J.c_2 listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }
}
