// Stand-in for CameraX's camera Quirks (cameracore.QuirkRegistry): a quirk list that also answers whether a class is present.
package cameracore;

import java.util.List;

public final class QuirkRegistry extends impl.QuirkRegistry {
    public QuirkRegistry(List<Object> quirks) {
        super(quirks);
    }

    public boolean contains(Class<?> type) {
        return get(type) != null;
    }
}
