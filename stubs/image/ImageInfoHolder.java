// Stand-in for CameraX's ImageInfo (image.ImageInfoHolder): an image's details, read through it.
package image;

import info.ImageDetails;

public final class ImageInfoHolder {
    private final ImageDetails details;

    public ImageInfoHolder(ImageDetails details) {
        this.details = details;
    }

    public long getTimestamp() {
        return details.timestamp;
    }
}
