// Stand-in for CameraX's Logger (util.CameraLog): writes to android.util.Log.
package util;

import android.util.Log;

/**
 * Unlike CameraX's Logger, this skips the log-level check.
 */
public final class CameraLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
