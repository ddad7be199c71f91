// Stand-in for ViewCompat (compat): its per-view property animator map.
package compat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<Object, Object> propertyAnimators = new WeakHashMap<>();
}
