package app.media.parser;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import androidx.media3.extractor.mp4.TrackEncryptionBox;

import p.P_2;
import p.Q_2;

/**
 * textView is an Object because the size constructor stores a TrackEncryptionBox array in it, while the request
 * constructor stores a WeakReference.
 */
public final class FontRequestCallback {

    public int weight;
    public int style;
    public final Object textView;
    public Object request;

    public FontRequestCallback(Q_2 request, int style, int signalValue, WeakReference textRef) {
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

        Z0.o_2 dispatcher = new Z0.o_2(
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
                typeface = P_2.a(
                        typeface,
                        styleV,
                        weightV
                );
            }
        }

        // The request only takes the typeface while its m flag is set. The TextView is held weakly
        // and may already be collected.
        if(((Q_2)this.request).m) {
            ((Q_2)this.request).l = typeface;
            TextView textView = (TextView)((WeakReference)this.textView).get();
            if(textView != null) {
                WeakHashMap map = o0.P_2.a;
                // An attached view gets the change posted to its own queue; a detached view is
                // updated directly.
                if(textView.isAttachedToWindow()) {
                    int reqStyle = ((Q_2)this.request).j_3;
                    textView.post(new N.l(
                            textView,
                            typeface,
                            reqStyle
                    ));
                }
                else {
                    textView.setTypeface(
                            typeface,
                            ((Q_2)this.request).j_3
                    );
                }
            }
        }
    }
}
