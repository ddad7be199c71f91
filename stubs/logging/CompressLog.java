// Stand-in for flutter_image_compress's logger (logging): writes to the Android log.
package logging;

import android.util.Log;

public final class CompressLog {
    public static void log(String message) {
        Log.i("flutter_image_compress", message);
    }
}
