// Stand-in for AndroidX Fragment's state holder (androidx.fragment.app, obfuscated): its fragment in c.
package androidx.fragment.app;

import android.app.SharedElementCallback;

public final class G0_2 {
    public final Fragment c = new Fragment();

    public static final class Fragment {
        public SharedElementCallback enterTransitionCallback;

        public SharedElementCallback getEnterTransitionCallback() {
            return enterTransitionCallback;
        }
    }
}
