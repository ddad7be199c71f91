// Stand-in for AndroidX Fragment's FragmentTransitionImpl (androidx.fragment.app).
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class FragmentTransitionImpl {
    // Sets rect to the view's bounds on screen.
    public static void getBoundsOnScreen(Rect rect, View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        rect.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }
}
