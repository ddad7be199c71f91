// Stand-in for AndroidX WebKit's WebViewCompat start-up steps: the background step posts the result to the main thread.
package androidx.webkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class WebViewCompat {
    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }

    // Background start-up: once done, the callback is told on the main thread.
    public static void b(WebViewStartUpConfig config, WebViewStartUpCallback callback, Context context) {
        new Handler(Looper.getMainLooper()).post(() -> a(callback));
    }

    public static void a(WebViewStartUpCallback callback) {
        callback.onSuccess(new WebViewStartUpResult());
    }

    public static void c(WebViewStartUpCallback callback, WebViewStartUpResult result) {
        callback.onSuccess(result);
    }

    public static void d(WebViewStartUpCallback callback, WebViewStartUpResult result) {
        callback.onSuccess(result);
    }
}
