// Stand-in for the queue of pending load requests (loading.PendingRequests): callbacks per key, guarded by lock.
package loading;

import java.util.ArrayList;
import java.util.HashMap;

public final class PendingRequests {
    public static final Object lock = new Object();
    public static final HashMap<String, ArrayList<pool.Consumer<Object>>> requests = new HashMap<>();
}
