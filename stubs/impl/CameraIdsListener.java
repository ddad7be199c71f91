// Stand-in for CameraX's camera id update listener (impl.CameraIdsListener): a module told the current camera ids.
package impl;

import java.util.List;

public interface CameraIdsListener {
    void onCameraIdsUpdated(List<String> cameraIds);
}
