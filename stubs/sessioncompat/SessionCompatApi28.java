// Stand-in for AndroidX camera2's CameraCaptureSessionCompat API 28 impl (sessioncompat package).
package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;
import capture.SessionCompatBase;

public final class SessionCompatApi28 extends SessionCompatBase {

    public SessionCompatApi28(CameraCaptureSession session, Object extra) {
        super(session, extra);
    }
}
