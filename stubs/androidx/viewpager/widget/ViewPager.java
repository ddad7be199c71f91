// Stand-in for AndroidX ViewPager (androidx.viewpager.widget): only its scroll state.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    public int scrollState;

    public ViewPager(Context context) {
        super(context);
    }

    /**
     * Stores only; ViewPager also notifies page-change listeners.
     */
    public void setScrollState(int state) {
        scrollState = state;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
