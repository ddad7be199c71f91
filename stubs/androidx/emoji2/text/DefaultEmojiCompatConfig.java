// Stand-in for EmojiCompat's DefaultEmojiCompatConfig (androidx.emoji2.text): finds an installed emoji font provider.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import emoji.FontRequestWorker;

public final class DefaultEmojiCompatConfig {
    public final Object loader;

    private DefaultEmojiCompatConfig(Object loader) {
        this.loader = loader;
    }

    // A config loading from the first provider answering the emoji font action, or null when none is installed.
    public static DefaultEmojiCompatConfig create(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            if (info.providerInfo != null) {
                return new DefaultEmojiCompatConfig(new FontRequestWorker(info.providerInfo.authority));
            }
        }
        return null;
    }
}
