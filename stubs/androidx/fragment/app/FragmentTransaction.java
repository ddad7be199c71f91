// Stand-in for AndroidX's FragmentTransaction (androidx.fragment.app): commit adds each fragment's view to its container at once.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Fragment> adds = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        fragment.containerId = containerViewId;
        adds.add(fragment);
        return this;
    }

    /**
     * Adds run at once and 0 is returned. AndroidX schedules the commit and returns -1 unless the
     * transaction was added to the back stack.
     */
    public int commit() {
        for (Fragment fragment : adds) {
            fragment.activity = manager.activity;
            ViewGroup container = manager.activity.findViewById(fragment.containerId);
            fragment.view = fragment.onCreateView(LayoutInflater.from(manager.activity), container);
            if (fragment.view != null) {
                container.addView(fragment.view);
            }
            manager.added.add(fragment);
        }
        return 0;
    }
}
