// Stand-in for CameraX's ZslControlImpl (capture): a ring buffer of the latest images.
package capture;

import cameracore.CameraImage;
import java.util.ArrayDeque;

public final class ZslControl {
    public final ImageBuffer imageBuffer = new ImageBuffer();

    public static final class ImageBuffer {
        public final ArrayDeque<CameraImage> images = new ArrayDeque<>();

        // Keeps at most 3 images; the oldest is closed to make room.
        public synchronized void enqueue(CameraImage image) {
            if (images.size() == 3) {
                images.removeFirst().close();
            }
            images.addLast(image);
        }
    }
}
