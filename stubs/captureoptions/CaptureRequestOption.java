// Stand-in for CameraX's Camera2ImplConfig (captureoptions.CaptureRequestOption): options naming capture request keys.
package captureoptions;

import android.hardware.camera2.CaptureRequest;
import cameracore.OptionsSnapshot;

public final class CaptureRequestOption extends OptionsSnapshot {
    public CaptureRequestOption(OptionsSnapshot options, int kind) {
        super(options.values);
    }

    public static String createCaptureRequestOption(CaptureRequest.Key<?> key) {
        return "captureRequest:" + key.getName();
    }
}
