// Stand-in for CameraX's TagBundle (impl.TagStore): tags carried with an image; EMPTY has none.
package impl;

import java.util.Collections;
import java.util.Map;

public final class TagStore {
    public static final TagStore EMPTY = new TagStore(Collections.emptyMap());

    public final Map<String, Object> tags;

    public TagStore(Map<String, Object> tags) {
        this.tags = tags;
    }
}
