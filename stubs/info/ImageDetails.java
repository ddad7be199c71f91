// Stand-in for CameraX's ImmutableImageInfo (info.ImageDetails): the tags and timestamp of an image.
package info;

import impl.TagStore;

public final class ImageDetails {
    public final TagStore tags;
    public final long timestamp;

    public ImageDetails(Object transform, TagStore tags, long timestamp) {
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
