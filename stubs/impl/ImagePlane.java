// Stand-in for CameraX's ImageProxy.PlaneProxy (impl.ImagePlane): one plane's strides and pixels.
package impl;

import java.nio.ByteBuffer;

public interface ImagePlane {
    int getPixelStride();

    int getRowStride();

    ByteBuffer getBuffer();
}
