// Stand-in for CameraX's ImageProxy (imaging.CameraImage): an image with a size and info, closed when done.
package imaging;

import image.ImageInfoHolder;

public interface CameraImage {
    int getWidth();

    int getHeight();

    ImageInfoHolder getImageInfo();

    void close();
}
