// Stand-in for AndroidX core's OnApplyWindowInsetsListener (viewcompat).
package viewcompat;

import android.view.View;

public interface OnApplyInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
