// Stand-in for CameraX's ImageReaderProxy (cameraimpl): null when no image is ready.
package cameraimpl;

import cameracore.CameraImage;

public interface ImageSource {
    CameraImage acquireLatestImage();
}
