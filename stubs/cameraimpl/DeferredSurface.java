// Stand-in for CameraX's DeferrableSurface (obfuscated cameraimpl package): counts its uses.
package cameraimpl;

public final class DeferredSurface {

    public int useCount;

    public void releaseUse() {
        useCount--;
    }
}
