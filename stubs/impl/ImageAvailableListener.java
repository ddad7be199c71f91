// Stand-in for CameraX's OnImageAvailableListener (impl.ImageAvailableListener): told when a source has an image.
package impl;

import imaging.ImageSource;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource source);
}
