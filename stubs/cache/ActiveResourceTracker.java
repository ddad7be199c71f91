// Stand-in for Glide's active resources (cache): resources held by weak references, dropped when collected.
package cache;

import cacheref.ResourceReference;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public class ActiveResourceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<Object, ResourceReference> active = new HashMap<>();

    public synchronized void cleanupReference(ResourceReference ref) {
        active.remove(ref.key, ref);
    }
}
