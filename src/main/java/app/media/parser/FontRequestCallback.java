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

    public int weight;
    public int style;
    public final Object textView;
    public Object request;

    public FontRequestCallback(AppCompatTextHelper request, int style, int signalValue, WeakReference textRef) {
        super();
        this.request = request;
        this.style = style;
        this.weight = signalValue;
        this.textView = textRef;
    }

    public FontRequestCallback(int size) {
        super();
        this.textView = new TrackEncryptionBox[size];
        this.weight = 0;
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
        // The typeface is only adjusted on API 28 and later, and only when a style was given (-1
        // means none). Bit 2 of weight supplies the boolean flag.
        if(deviceVersion >= 28) {
            int styleV = this.style;
            if(styleV != -1) {
                boolean weightV = (this.weight & 2) != 0;
                typeface = Api28Impl.create(
                        typeface,
                        styleV,
                        weightV
                );
            }
        }

        // The request only takes the typeface while its m flag is set. The TextView is held weakly
        // and may already be collected.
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
