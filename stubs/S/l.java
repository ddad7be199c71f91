// Stand-in for CameraX's SurfaceOutput (S, obfuscated): closes once.
package S;

public class l {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
