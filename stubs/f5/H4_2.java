// Stand-in for AndroidX's ContextCompat/ActivityCompat permission helpers (f5.H4_2): check and request on the activity.
package f5;

import android.app.Activity;

public final class H4_2 {
    public static int a(Activity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
