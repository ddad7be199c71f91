// Stand-in for CameraX's ImageReaderProxy (imaging.ImageSource): a source of camera images.
package imaging;

import android.view.Surface;
import impl.ImageAvailableListener;
import java.util.concurrent.Executor;

public interface ImageSource {
    CameraImage acquireLatestImage();

    CameraImage acquireNextImage();

    int getWidth();

    int getHeight();

    int getImageFormat();

    int getPlaneCount();

    Surface getSurface();

    void addListener(ImageAvailableListener listener, Executor executor);

    void close();

    void release();
}
