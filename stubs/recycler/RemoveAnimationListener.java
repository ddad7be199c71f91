// Stand-in for DefaultItemAnimator's removal listener (recycler): ends a holder's fade-out.
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * On end, restores alpha and unlists the holder without dispatching remove-finished callbacks.
 */
public class RemoveAnimationListener extends AnimatorListenerAdapter {
    private final DefaultItemAnimator owner;
    private final ViewHolder holder;
    private final ViewPropertyAnimator animator;
    private final View view;

    public RemoveAnimationListener(DefaultItemAnimator owner, ViewHolder holder, ViewPropertyAnimator animator, View view) {
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        view.setAlpha(1f);
        owner.removeAnimations.remove(holder);
    }
}
