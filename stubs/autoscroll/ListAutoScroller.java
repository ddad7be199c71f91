// Stand-in for ListViewAutoScrollHelper (autoscroll): scrolls a list each frame while started.
package autoscroll;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import app.drawer.DrawerTaskRunnable;

public class ListAutoScroller {
    public final ListView listView;
    public final View target;
    public final ScrollRamp scroller = new ScrollRamp(500);
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(ListView listView) {
        this.listView = listView;
        this.target = listView;
    }

    // Starts scrolling at velocityY pixels per millisecond (positive scrolls down).
    public void start(float velocityY) {
        scroller.targetVelocityY = velocityY;
        animating = true;
        needsReset = true;
        needsCancel = true;
        target.postOnAnimation(new DrawerTaskRunnable(this, 28));
    }

    // Begins the ramp-down; the runnable stops once it has passed.
    public void stop(int rampDown) {
        scroller.stopTime = AnimationUtils.currentAnimationTimeMillis();
        scroller.effectiveRampDown = rampDown;
    }

    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.targetVelocityY);
        return direction != 0 && listView.canScrollList(direction);
    }
}
