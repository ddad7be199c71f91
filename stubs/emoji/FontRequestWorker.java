// Stand-in for EmojiCompat's FontRequestMetadataLoader (emoji): loads from a provider authority on its executor.
package emoji;

import java.util.concurrent.Executor;

public final class FontRequestWorker implements FontProvider {
    public final Object lock = new Object();
    public Executor executor;
    public final String authority;

    public FontRequestWorker(String authority) {
        this.authority = authority;
    }

    @Override
    public void load(FontRequestCallbackWrapper callback) {
        Executor pool;
        synchronized (lock) {
            pool = executor;
        }
        pool.execute(() -> callback.onLoaded(authority));
    }
}
