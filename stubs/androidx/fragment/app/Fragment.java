// Stand-in for AndroidX's Fragment (androidx.fragment.app): gives a view that its transaction puts in a container, and its enter transition callback.
package androidx.fragment.app;

import android.app.SharedElementCallback;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    int containerId;
    View view;
    public SharedElementCallback enterTransitionCallback;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public Context getContext() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
