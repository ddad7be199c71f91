// Stand-in for EmojiCompat's loader callback (emoji): reports to a future callback, then shuts its pool down.
package emoji;

import futures.ListenableCallback;
import java.util.concurrent.ThreadPoolExecutor;

public final class FontRequestCallbackWrapper {
    private final ListenableCallback callback;
    private final ThreadPoolExecutor pool;

    public FontRequestCallbackWrapper(ListenableCallback callback, ThreadPoolExecutor pool) {
        this.callback = callback;
        this.pool = pool;
    }

    public void onLoaded(Object metadata) {
        try {
            callback.onSuccess(metadata);
        } finally {
            pool.shutdown();
        }
    }
}
