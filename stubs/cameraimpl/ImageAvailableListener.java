// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (cameraimpl).
package cameraimpl;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource reader);
}
