// Stand-in for an obfuscated surface result listener (J.c_2): the surface and the listener's kind.
package J;

import android.view.Surface;

public class c_2 {
    public final Surface surface;
    public final int kind;

    public c_2(Surface surface, int kind) {
        this.surface = surface;
        this.kind = kind;
    }
}
