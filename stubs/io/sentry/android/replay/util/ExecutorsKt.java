// Stand-in for Sentry replay's submitSafely task body: runs the task and logs its failure instead of throwing.
package io.sentry.android.replay.util;

import android.util.Log;
import io.sentry.SentryOptions;

public final class ExecutorsKt {
    public static void a(Runnable task, SentryOptions options, String taskName) {
        try {
            task.run();
        } catch (Throwable t) {
            Log.e("Sentry", "Failed to execute task " + taskName, t);
        }
    }
}
