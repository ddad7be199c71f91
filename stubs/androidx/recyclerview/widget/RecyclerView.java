// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget): only its item animator and the posted-runner flag.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

import recycler.ItemAnimator;

public class RecyclerView extends ViewGroup {
    public ItemAnimator mItemAnimator;
    public boolean mPostedAnimatorRunner;

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
