// Stand-in for the barcode scanner's auto zoom (scanner): current zoom, its state and when it last changed.
package scanner;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Zoom state holder; setZoom ignores extras and restamps lastZoomTime, from which idleTime counts
 * elapsed milliseconds since construction or the last setZoom.
 */
public class AutoZoomController {
    public static final class Options {
        public final long resetIdleTime;

        public Options(long resetIdleTime) {
            this.resetIdleTime = resetIdleTime;
        }
    }

    public static final class DebugLog {
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }
    }

    public static final DebugLog logger = new DebugLog();
    public final Object lock = new Object();
    public final AtomicBoolean closed = new AtomicBoolean();
    public final Options options;
    public int state;
    public Future<?> zoomFuture;
    public float currentZoom = 1f;
    public ZoomEvent lastEvent;
    private long lastZoomTime = SystemClock.elapsedRealtime();

    public AutoZoomController(Options options) {
        this.options = options;
    }

    public long idleTime() {
        return SystemClock.elapsedRealtime() - lastZoomTime;
    }

    public void setZoom(float zoom, ZoomEvent event, Object extras) {
        currentZoom = zoom;
        lastEvent = event;
        lastZoomTime = SystemClock.elapsedRealtime();
    }
}
