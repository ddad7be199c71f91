/*
 * Formats the message with Locale.US and logs it as an Android warning under the tag fixed at
 * construction.
 */
package app.camera;

import android.util.Log;

import java.util.Locale;

// Logs formatted messages under one tag.
public final class TaggedLogger {
    private final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }
}
