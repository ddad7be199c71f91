// Stand-in for a background error handler (errors): logs the error and keeps the last one.
package errors;

import android.util.Log;

public final class ErrorHandler {
    public static volatile Throwable lastError;

    public static void handle(Throwable error) {
        Log.e("ErrorHandler", "Task failed", error);
        lastError = error;
    }
}
