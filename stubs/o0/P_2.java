// Stand-in for ViewCompat (o0.P_2): its per-view map.
package o0;

import java.util.WeakHashMap;

public final class P_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
