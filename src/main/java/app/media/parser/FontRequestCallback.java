package app.media.parser;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import androidx.media3.extractor.mp4.TrackEncryptionBox;

import androidx.appcompat.widget.AppCompatTextHelper;
import androidx.appcompat.widget.AppCompatTextHelper.Api28Impl;

/**
 * textView is an Object because the size constructor stores a TrackEncryptionBox array in it, while the request
 * constructor stores a WeakReference.
 */
public final class FontRequestCallback {

    public int style;
    public int fontWeight;
    public final Object textView;
    public Object request;

    public FontRequestCallback(AppCompatTextHelper request, int fontWeight, int style, WeakReference textRef) {
        super();
        this.request = request;
        this.fontWeight = fontWeight;
        this.style = style;
        this.textView = textRef;
    }

    public FontRequestCallback(int size) {
        super();
        this.textView = new TrackEncryptionBox[size];
        this.style = 0;
    }

    /**
     * Posts to the main looper, so the dispatcher runs on the UI thread.
     */
    public void notifyAsync() {
        Looper looper = Looper.getMainLooper();
        Handler handler = new Handler(looper);

        Z0.DispatchRunnable dispatcher = new Z0.DispatchRunnable(
                this,
                11
        );

        handler.post(dispatcher);
    }

    public void onTypefaceLoaded(Typeface typeface) {
        final int deviceVersion = Build.VERSION.SDK_INT;
        // The typeface is only adjusted on API 28 and later, and only when a font weight was given (-1
        // means none). The italic bit of style supplies the italic flag.
        if(deviceVersion >= Build.VERSION_CODES.P) {
            int weight = this.fontWeight;
            if(weight != -1) {
                boolean italic = (this.style & Typeface.ITALIC) != 0;
                typeface = Api28Impl.create(
                        typeface,
                        weight,
                        italic
                );
            }
        }

        // The request only takes the typeface while its mAsyncFontPending flag is set. The TextView
        // is held weakly and may already be collected.
        if(((AppCompatTextHelper)this.request).mAsyncFontPending) {
            ((AppCompatTextHelper)this.request).mFontTypeface = typeface;
            TextView textView = (TextView)((WeakReference)this.textView).get();
            if(textView != null) {
                // An attached view gets the change posted to its own queue; a detached view is
                // updated directly.
                if(textView.isAttachedToWindow()) {
                    int reqStyle = ((AppCompatTextHelper)this.request).mStyle;
                    textView.post(new N.SetTypefaceRunnable(
                            textView,
                            typeface,
                            reqStyle
                    ));
                }
                else {
                    textView.setTypeface(
                            typeface,
                            ((AppCompatTextHelper)this.request).mStyle
                    );
                }
            }
        }
    }
}
