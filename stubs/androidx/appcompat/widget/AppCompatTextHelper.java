// Stand-in for AppCompat's text helper font request: whether it takes a typeface, the typeface, the style; and its typeface helper, which applies a weight and italic flag (API 28+).
package androidx.appcompat.widget;

import android.graphics.Typeface;

public final class AppCompatTextHelper {
    public boolean mAsyncFontPending;
    public Typeface mFontTypeface;
    public int mStyle;

    public static final class Api28Impl {
        public static Typeface create(Typeface typeface, int weight, boolean italic) {
            return Typeface.create(typeface, weight, italic);
        }
    }
}
