// Stand-in for a replay view state (replay): screen name and the overlay that caches screenshots by id.
package replay;

import java.util.HashMap;
import java.util.Map;

public final class ReplayViewState {
    public String screenName;
    public final Overlay controller = new Overlay();

    public static final class Overlay {
        public final Registry registry = new Registry();
        public boolean dirty;
        public int refreshes;

        public void refresh() {
            refreshes++;
        }
    }

    public static final class Registry {
        public final Cache cache = new Cache();
    }

    public static final class Cache {
        public final Map<Object, Object> entries = new HashMap<>();
    }
}
