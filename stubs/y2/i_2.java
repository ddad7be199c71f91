// Stand-in for WindowManager's SidecarCompat (y2, obfuscated): reports an activity's window layout to its callback e.
package y2;

import android.app.Activity;
import android.graphics.Rect;

public class i_2 {
    public Callback e;

    // The activity's current window bounds.
    public Rect e(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }

    public interface Callback {
        void T(Activity activity, Rect layout);
    }
}
