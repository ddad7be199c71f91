// Stand-in for Media3's SphericalGLSurfaceView: its listeners, texture and surface.
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import playerimpl.SurfaceListener;

/**
 * Unlike Media3's class, this is not a GLSurfaceView and draws nothing.
 */
public class SphericalGLSurfaceView {
    public final CopyOnWriteArrayList<SurfaceListener> videoSurfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
