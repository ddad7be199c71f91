// Stand-in for the media library's logger (util): forwards to android.util.Log.
package util;

import android.util.Log;

public final class Logger {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
