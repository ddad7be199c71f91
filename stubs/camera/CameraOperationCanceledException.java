// Stand-in for CameraX's CameraControl.OperationCanceledException (camera).
package camera;

public class CameraOperationCanceledException extends Exception {
    public CameraOperationCanceledException(String message) {
        super(message);
    }
}
