// Stand-in for CameraX's Quirks (impl.QuirkRegistry): a list of quirk objects looked up by class.
package impl;

import java.util.ArrayList;
import java.util.List;

public class QuirkRegistry {
    private final List<Object> quirks;

    public QuirkRegistry(List<Object> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public Object get(Class<?> type) {
        for (Object q : quirks) {
            if (type.isInstance(q)) {
                return q;
            }
        }
        return null;
    }
}
