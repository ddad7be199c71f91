// Stand-in for a CameraX request holder (cameracore): its callback gets an error or a result list.
package cameracore;

import capture.CameraSessionConfig;
import java.util.List;

public final class CameraRequestHolder {
    public final Callback callback;

    public CameraRequestHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onError(CameraSessionConfig config);

        void onResult(List<?> results);
    }
}
