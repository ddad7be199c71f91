// Stand-in for CameraX's CameraIdentifier (imaging.CameraKey): a camera's ids and compatibility id, equal by value.
package imaging;

import java.util.List;
import java.util.Objects;

public final class CameraKey {
    private final List<String> ids;
    private final Object compatId;

    public CameraKey(List<String> ids, Object compatId) {
        this.ids = ids;
        this.compatId = compatId;
    }

    public String primaryId() {
        return ids.get(0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraKey && ids.equals(((CameraKey) o).ids) && Objects.equals(compatId, ((CameraKey) o).compatId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ids, compatId);
    }
}
