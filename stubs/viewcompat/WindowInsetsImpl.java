// Stand-in for AndroidX core's WindowInsetsCompat.Impl (viewcompat): reads insets by type mask from the platform insets.
package viewcompat;

import android.view.WindowInsets;
import graphics.InsetsValue;

public final class WindowInsetsImpl {
    private final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetsValue getInsets(int typeMask) {
        return new InsetsValue(insets.getInsets(typeMask));
    }

    public InsetsValue getInsetsIgnoringVisibility(int typeMask) {
        return new InsetsValue(insets.getInsetsIgnoringVisibility(typeMask));
    }
}
