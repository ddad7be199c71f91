// Stand-in for a surface result listener (J.SurfaceResultListener): the surface and the listener's kind.
package J;

import android.view.Surface;

public class SurfaceResultListener {
    public final Surface surface;
    public final int kind;

    public SurfaceResultListener(Surface surface, int kind) {
        this.surface = surface;
        this.kind = kind;
    }
}
