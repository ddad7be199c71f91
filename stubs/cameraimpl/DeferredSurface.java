// Stand-in for CameraX's DeferrableSurface (cameraimpl package): counts its uses.
package cameraimpl;

public final class DeferredSurface {

    public int useCount;

    public void releaseUse() {
        useCount--;
    }
}
