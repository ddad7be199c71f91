// Stand-in for ArchTaskExecutor's main-thread poster (support.MainThreadPoster): posts to the main looper.
package support;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
