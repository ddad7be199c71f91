// Stand-in for WindowManager's SidecarCompat (androidx.window.layout.adapter.sidecar): reports an activity's window layout to its extension callback.
package androidx.window.layout.adapter.sidecar;

import android.app.Activity;
import android.graphics.Rect;

public class SidecarCompat {
    public Callback extensionCallback;

    // The activity's current window bounds.
    public Rect getWindowLayoutInfo(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }

    public interface Callback {
        void onWindowLayoutChanged(Activity activity, Rect layout);
    }
}
