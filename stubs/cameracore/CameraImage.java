// Stand-in for CameraX's ImageProxy (cameracore): an image that can be closed.
package cameracore;

public class CameraImage {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
