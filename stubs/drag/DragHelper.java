// Stand-in for AndroidX ViewDragHelper (drag): captures a child, slides and settles it over 250 ms, reporting positions and drag states.
package drag;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import util.DragCallback;

/**
 * Unlike ViewDragHelper, settling always takes a fixed 250 ms with linear motion, and it drives
 * itself by posting on animation instead of waiting for computeScroll to call continueSettling.
 */
public final class DragHelper {
    private static final long SETTLE_MS = 250L;
    private final ViewGroup parent;
    private final DragCallback callback;
    public final int edgeSize;
    public int dragState;
    public View capturedView;
    private int startLeft;
    private int finalLeft;
    private long startTime;
    private final Runnable settleStep = this::continueSettling;

    public DragHelper(ViewGroup parent, DragCallback callback) {
        this.parent = parent;
        this.callback = callback;
        this.edgeSize = (int) (20 * parent.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The pointerId is ignored here, while ViewDragHelper records it as the active pointer.
     */
    public void captureChildView(View view, int pointerId) {
        parent.removeCallbacks(settleStep);
        capturedView = view;
        callback.onViewCaptured(view);
        setDragState(1);
    }

    public void settleCapturedViewAt(int left, int top) {
        smoothSlideViewTo(capturedView, left, top);
    }

    // Slides the view horizontally to left; the top stays, as drawers move only sideways.
    public void smoothSlideViewTo(View view, int left, int top) {
        capturedView = view;
        startLeft = view.getLeft();
        finalLeft = left;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        parent.removeCallbacks(settleStep);
        if (startLeft == left) {
            setDragState(0);
            return;
        }
        setDragState(2);
        parent.postOnAnimation(settleStep);
    }

    private void continueSettling() {
        View view = capturedView;
        if (dragState != 2 || view == null) {
            return;
        }
        float t = Math.min(1f, (AnimationUtils.currentAnimationTimeMillis() - startTime) / (float) SETTLE_MS);
        moveTo(view, startLeft + Math.round((finalLeft - startLeft) * t));
        if (t < 1f) {
            parent.postOnAnimation(settleStep);
        } else {
            setDragState(0);
        }
    }

    private void moveTo(View view, int left) {
        int dx = left - view.getLeft();
        if (dx != 0) {
            view.offsetLeftAndRight(dx);
            callback.onViewPositionChanged(view, left);
        }
    }

    private void setDragState(int state) {
        if (dragState != state) {
            dragState = state;
            callback.onViewDragStateChanged(state);
            if (state == 0) {
                capturedView = null;
            }
        }
    }
}
