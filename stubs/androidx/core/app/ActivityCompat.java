// Stand-in for AndroidX's ContextCompat/ActivityCompat permission helpers (androidx.core.app): check and request on the activity.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    public static int checkSelfPermission(Activity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
