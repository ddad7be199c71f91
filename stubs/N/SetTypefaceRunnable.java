// Stand-in for the posted typeface setter: sets a typeface and style on a TextView.
package N;

import android.graphics.Typeface;
import android.widget.TextView;

public final class SetTypefaceRunnable implements Runnable {
    private final TextView view;
    private final Typeface typeface;
    private final int style;

    public SetTypefaceRunnable(TextView view, Typeface typeface, int style) {
        this.view = view;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public void run() {
        view.setTypeface(typeface, style);
    }
}
