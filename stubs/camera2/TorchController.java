// Stand-in for Camera2 CameraX's TorchControl (camera2): flash presence, active flag, torch state and the pending request.
package camera2;

import futures.FutureCompleter;

public final class TorchController {
    public final boolean hasFlash;
    public final CameraControl cameraControl;
    public boolean active;
    public boolean torchEnabled;
    public int torchState;
    public FutureCompleter pendingCompleter;

    public TorchController(boolean hasFlash, CameraControl cameraControl) {
        this.hasFlash = hasFlash;
        this.cameraControl = cameraControl;
    }

    public void updateTorchState(int state) {
        torchState = state;
    }

    public interface CameraControl {
        void applyTorch(int mode);
    }
}
