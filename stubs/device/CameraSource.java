// Stand-in for CameraX's CameraFactory (device.CameraSource): knows the device's cameras and which ids are in use.
package device;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Available ids start empty, unlike CameraX's factory, and change only through updateCameraIds.
 */
public class CameraSource {
    private final Set<String> deviceIds;
    private final Set<String> available = new LinkedHashSet<>();

    public CameraSource(Collection<String> deviceIds) {
        this.deviceIds = new LinkedHashSet<>(deviceIds);
    }

    public void updateCameraIds(List<String> ids) {
        for (String id : ids) {
            if (!deviceIds.contains(id)) {
                throw new IllegalArgumentException("No camera with id " + id);
            }
        }
        available.clear();
        available.addAll(ids);
    }

    public Set<String> getAvailableCameraIds() {
        return new LinkedHashSet<>(available);
    }
}
