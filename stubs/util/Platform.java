// Stand-in for a media library's platform info (util): the SDK level it checks.
package util;

import android.os.Build;

public final class Platform {
    public static int SDK_INT = Build.VERSION.SDK_INT;
}
