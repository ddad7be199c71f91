// Stand-in for CameraX's dual surface processor (T, obfuscated): output surfaces by output (Y) and its GL renderer (c).
package T;

import S.c_2;
import android.view.Surface;
import java.util.HashMap;
import java.util.Map;

public class e_2 {
    public final Map<Object, Surface> Y = new HashMap<>();
    public final c_2.Renderer c;

    public e_2(c_2.Renderer c) {
        this.c = c;
    }
}
