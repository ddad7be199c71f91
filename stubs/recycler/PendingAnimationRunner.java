// Stand-in for DefaultItemAnimator's batch runner (recycler): kind 0 animates moves back in place, 1 fades additions in.
package recycler;

import java.util.ArrayList;

/**
 * Animates the batch, then unlists and clears it; additions fade in over removeDuration, unlike
 * DefaultItemAnimator's add duration.
 */
public class PendingAnimationRunner implements Runnable {
    private final DefaultItemAnimator owner;
    private final ArrayList<?> batch;
    private final int kind;

    public PendingAnimationRunner(DefaultItemAnimator owner, ArrayList<?> batch, int kind) {
        this.owner = owner;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object item : batch) {
            if (kind == 0) {
                ((MoveInfo) item).holder.itemView.animate().translationX(0f).translationY(0f).setDuration(owner.moveDuration).start();
            } else {
                ((ViewHolder) item).itemView.animate().alpha(1f).setDuration(owner.removeDuration).start();
            }
        }
        (kind == 0 ? owner.movesList : owner.additionsList).removeIf(b -> b == batch);
        batch.clear();
    }
}
