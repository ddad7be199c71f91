// Stand-in for AndroidX camera2's CameraCaptureSessionCompat base impl (capture package): the session and its handler holder.
package capture;

import android.hardware.camera2.CameraCaptureSession;

public class SessionCompatBase {

    public final CameraCaptureSession session;
    public final Object extra;

    public SessionCompatBase(CameraCaptureSession session, Object extra) {
        this.session = session;
        this.extra = extra;
    }
}
