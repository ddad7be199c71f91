// Stand-in for RecyclerView's FastScroller (recycler): its show/hide animation and state (1 showing, 2 shown, 3 hiding).
package recycler;

import android.animation.ValueAnimator;

public class FastScroller {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState;
}
