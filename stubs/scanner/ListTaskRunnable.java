// Stand-in for a list task runner (scanner): kind 8 runs DefaultItemAnimator's change batch, fading old holders out.
package scanner;

import recycler.ChangeInfo;
import recycler.DefaultItemAnimator;

import java.util.ArrayList;

/**
 * Non-8 kinds throw; kind 8 fades old holders over changeDuration, then unlists and clears the
 * batch.
 */
public class ListTaskRunnable implements Runnable {
    private final Object owner;
    private final ArrayList<?> batch;
    private final int kind;

    public ListTaskRunnable(Object owner, ArrayList<?> batch, int kind, boolean unused) {
        this.owner = owner;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 8) {
            throw new UnsupportedOperationException("ListTaskRunnable kind " + kind);
        }
        DefaultItemAnimator animator = (DefaultItemAnimator) owner;
        for (Object item : batch) {
            ((ChangeInfo) item).oldHolder.itemView.animate().alpha(0f).setDuration(animator.changeDuration).start();
        }
        animator.changesList.removeIf(b -> b == batch);
        batch.clear();
    }
}
