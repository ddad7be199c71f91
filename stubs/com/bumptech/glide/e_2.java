// Stand-in for EmojiCompat's DefaultEmojiCompatConfig (com.bumptech.glide, obfuscated): finds an installed emoji font provider.
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import emoji.FontRequestWorker;

public final class e_2 {
    public final Object loader;

    private e_2(Object loader) {
        this.loader = loader;
    }

    // A config loading from the first provider answering the emoji font action, or null when none is installed.
    public static e_2 a(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            if (info.providerInfo != null) {
                return new e_2(new FontRequestWorker(info.providerInfo.authority));
            }
        }
        return null;
    }
}
