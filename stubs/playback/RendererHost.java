// Stand-in for a renderer host (playback): a registry of renderers by key.
package playback;

import java.util.HashMap;
import java.util.Map;

public class RendererHost {
    public final Registry registry = new Registry();

    public static class Registry {
        public final Map<Object, Object> renderers = new HashMap<>();
    }
}
