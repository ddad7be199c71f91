// Stand-in for AndroidX core's WindowInsetsCompat (viewcompat): wraps the platform insets.
package viewcompat;

import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        impl = new WindowInsetsImpl(insets);
    }
}
