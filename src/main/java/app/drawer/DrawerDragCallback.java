/*
 * Drives dragging of one edge drawer inside a DrawerLayout. The clamp and range overrides keep a
 * captured drawer between fully hidden and fully shown, onViewPositionChanged turns each new left
 * edge into a 0..1 offset, and onViewReleased picks the open or closed resting position from fling
 * velocity or that offset. The constructor does not set dragHelper, so it must be assigned before
 * any edge-drag, release or state callback runs. Touching an edge posts closeRunnable, which peeks
 * the drawer after 160 ms; capturing a drawer clears its peeking flag and closes the drawer on the
 * opposite side.
 */
package app.drawer;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import drag.DragHelper;

import failures.Failures;

import util.DragCallback;

import java.util.ArrayList;

public final class DrawerDragCallback extends DragCallback {
    /**
     * Kind-0 task that onEdgeTouched schedules; when it runs, it slides this side's drawer partly
     * into view.
     */
    public final DrawerTaskRunnable closeRunnable;
    public DragHelper dragHelper;
    public final DrawerLayout drawerLayout;
    /**
     * Absolute gravity of the drawer this callback may capture; tryCaptureView and the delayed
     * kind-0 task both compare against it.
     */
    public final int gravity;

    public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        this.closeRunnable = new DrawerTaskRunnable(this, 0);
        this.gravity = gravity;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        DrawerLayout drawerLayout2 = this.drawerLayout;
        if (drawerLayout2.checkDrawerViewAbsoluteGravity(view, Gravity.LEFT)) {
            // A left drawer's left edge stays in [-width, 0]. Example: with width 300, a proposed
            // left of 50 gives 0 and a proposed -400 gives -300.
            return Math.max(-view.getWidth(), Math.min(left, 0));
        }
        // A right drawer's left edge stays in [parentWidth - width, parentWidth]; with a parent of
        // 1080 and a drawer of 300 that range is [780, 1080].
        int width = drawerLayout2.getWidth();
        return Math.max(width - view.getWidth(), Math.min(left, width));
    }

    @Override
    public final int clampViewPositionVertical(View view) {
        // Returning the current top unchanged blocks all vertical movement.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        this.drawerLayout.getClass();
        // Non-drawer children report a range of 0, so they have no horizontal drag range.
        return DrawerLayout.isDrawerView(view) ? view.getWidth() : 0;
    }

    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        View drawerView;
        DrawerLayout drawerLayout = this.drawerLayout;
        // Bit 1 of edgeFlags selects the left drawer; any edgeFlags without that bit use the right
        // drawer.
        if ((edgeFlags & 1) == 1) {
            drawerView = drawerLayout.findDrawerWithGravity(Gravity.LEFT);
        } else {
            drawerView = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
        }
        // Only an unlocked drawer (lock mode 0) is captured. A missing drawer or any other lock
        // mode makes the edge drag do nothing.
        if (drawerView == null || drawerLayout.getDrawerLockMode(drawerView) != 0) {
            return;
        }
        this.dragHelper.captureChildView(drawerView, pointerId);
    }

    @Override
    public final void onEdgeTouched(int i) {
        // Schedules the kind-0 peek on the layout after 160 ms instead of running it at once.
        this.drawerLayout.postDelayed(this.closeRunnable, 160L);
    }

    @Override
    public final void onViewCaptured(View view) {
        ((DrawerLayoutParams) view.getLayoutParams()).isPeeking = false;
        // Opening one side closes the other: the opposite gravity is chosen, and the drawer there,
        // if any, is closed.
        int otherGravity = Gravity.LEFT;
        if (this.gravity == Gravity.LEFT) {
            otherGravity = Gravity.RIGHT;
        }
        DrawerLayout drawerLayout = this.drawerLayout;
        View otherDrawer = drawerLayout.findDrawerWithGravity(otherGravity);
        if (otherDrawer != null) {
            drawerLayout.closeDrawer(otherDrawer);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        View view = this.dragHelper.capturedView;
        DrawerLayout drawerLayout = this.drawerLayout;
        int leftState = drawerLayout.mLeftDragger.dragState;
        int rightState = drawerLayout.mRightDragger.dragState;
        // Merges both draggers: any dragger in state 1 gives 1, otherwise any in state 2 gives 2,
        // otherwise 0. Example: left 0 and right 2 give 2.
        int newState = 2;
        if (leftState != 1 && rightState != 1) {
            if (leftState != 2 && rightState != 2) {
                newState = 0;
            }
        } else {
            newState = 1;
        }
        // On state 0 with a captured view, onScreen decides: 0 marks the drawer closed and 1 marks
        // it open; values in between change nothing here.
        if (view != null && state == 0) {
            float f = ((DrawerLayoutParams) view.getLayoutParams()).onScreen;
            if (f == 0.0f) {
                DrawerLayoutParams layoutParams = (DrawerLayoutParams) view.getLayoutParams();
                // Bit 1 of openState is the open flag, and this runs only while it is still set,
                // so a repeated idle at 0 does nothing.
                if ((layoutParams.openState & 1) == 1) {
                    layoutParams.openState = 0;
                    ArrayList arrayList = drawerLayout.mListeners;
                    if (arrayList != null) {
                        int last = arrayList.size() - 1;
                        if (last >= 0) {
                            throw Failures.atIndex(last, drawerLayout.mListeners);
                        }
                    }
                    drawerLayout.updateChildrenImportantForAccessibility(view, false);
                    // With window focus, event type 32 (TYPE_WINDOW_STATE_CHANGED) is sent from
                    // the root view.
                    if (drawerLayout.hasWindowFocus()) {
                        View rootView = drawerLayout.getRootView();
                        if (rootView != null) {
                            rootView.sendAccessibilityEvent(32);
                        }
                    }
                }
            } else if (f == 1.0f) {
                DrawerLayoutParams layoutParams2 = (DrawerLayoutParams) view.getLayoutParams();
                // Mirrors the closed case: it acts only while the open bit is clear, and the event
                // comes from the layout itself rather than the root view.
                if ((layoutParams2.openState & 1) == 0) {
                    layoutParams2.openState = 1;
                    ArrayList arrayList2 = drawerLayout.mListeners;
                    if (arrayList2 != null) {
                        int last2 = arrayList2.size() - 1;
                        if (last2 >= 0) {
                            throw Failures.atIndex(last2, drawerLayout.mListeners);
                        }
                    }
                    drawerLayout.updateChildrenImportantForAccessibility(view, true);
                    if (drawerLayout.hasWindowFocus()) {
                        drawerLayout.sendAccessibilityEvent(32);
                    }
                }
            }
        }
        // mDrawerState is written only when the merged state differs, so repeated equal states do
        // no further work.
        if (newState != drawerLayout.mDrawerState) {
            drawerLayout.mDrawerState = newState;
            ArrayList arrayList3 = drawerLayout.mListeners;
            if (arrayList3 != null) {
                int last3 = arrayList3.size() - 1;
                if (last3 >= 0) {
                    throw Failures.atIndex(last3, drawerLayout.mListeners);
                }
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left) {
        int width = view.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        // The offset is the visible share of the drawer width. Left drawer: (left + width) /
        // width, so left -150 with width 300 gives 0.5. Right drawer: (parentWidth - left) /
        // width, so parent 1080, left 930 and width 300 give 0.5.
        float offset = (drawerLayout.checkDrawerViewAbsoluteGravity(view, Gravity.LEFT) ? (float) (left + width) : drawerLayout.getWidth() - left) / width;
        drawerLayout.setDrawerViewOffset(view, offset);
        // A fully hidden drawer (offset 0) becomes INVISIBLE; any positive offset shows it.
        view.setVisibility(offset == 0.0f ? View.INVISIBLE : View.VISIBLE);
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float xVelocity) {
        DrawerLayout drawerLayout = this.drawerLayout;
        drawerLayout.getClass();
        float onScreen = ((DrawerLayoutParams) view.getLayoutParams()).onScreen;
        int width = view.getWidth();
        int left;
        if (drawerLayout.checkDrawerViewAbsoluteGravity(view, Gravity.LEFT)) {
            // A left drawer settles open at 0 on a rightward fling, or with no velocity when more
            // than half is on screen; otherwise it settles at -width. Example: velocity 0 and
            // onScreen 0.6 give 0, while velocity -100 gives -width whatever onScreen is.
            left = !(xVelocity > 0.0f) && (xVelocity != 0.0f || !(onScreen > 0.5f)) ? -width : 0;
        } else {
            int parentWidth = drawerLayout.getWidth();
            // A right drawer mirrors this: a leftward fling, or a release with no velocity past
            // half, opens it at parentWidth - width; otherwise it closes at parentWidth.
            left = xVelocity < 0.0f || xVelocity == 0.0f && onScreen > 0.5f ? parentWidth - width : parentWidth;
        }
        // Keeps the current top, so the settle is horizontal only.
        this.dragHelper.settleCapturedViewAt(left, view.getTop());
        drawerLayout.invalidate();
    }

    @Override
    public final boolean tryCaptureView(View view) {
        this.drawerLayout.getClass();
        // Capture needs all three: a drawer child, absolute gravity matching this callback's side,
        // and lock mode 0.
        return DrawerLayout.isDrawerView(view) && this.drawerLayout.checkDrawerViewAbsoluteGravity(view, this.gravity) && this.drawerLayout.getDrawerLockMode(view) == 0;
    }
}
