// Stand-in for CameraX's SettableImageProxy (imaging.WrappedImage): an image seen with a given size and info.
package imaging;

import android.util.Size;
import image.ImageInfoHolder;

/**
 * Unlike SettableImageProxy, this keeps no crop rect and forwards only close.
 */
public final class WrappedImage implements CameraImage {
    public final CameraImage image;
    private final Size size;
    private final ImageInfoHolder info;

    public WrappedImage(CameraImage image, Size size, ImageInfoHolder info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageInfoHolder getImageInfo() {
        return info;
    }

    @Override
    public void close() {
        image.close();
    }
}
