// Stand-in for EmojiCompat's font init task (tasks): the context to look the provider up in.
package tasks;

import android.content.Context;

public final class GlideFontTask {
    public final Context context;

    public GlideFontTask(Context context) {
        this.context = context;
    }
}
