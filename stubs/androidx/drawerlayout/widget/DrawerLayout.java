// Stand-in for AndroidX DrawerLayout (androidx.drawerlayout.widget): a ViewGroup whose drawers are found by gravity and slid by two DragHelpers.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.drawer.DrawerDragCallback;
import app.drawer.DrawerLayoutParams;

import drag.DragHelper;

import java.util.ArrayList;

public class DrawerLayout extends ViewGroup {
    public final DragHelper mLeftDragger;
    public final DragHelper mRightDragger;
    public final DrawerDragCallback mLeftCallback = new DrawerDragCallback(this, Gravity.LEFT);
    public final DrawerDragCallback mRightCallback = new DrawerDragCallback(this, Gravity.RIGHT);
    public ArrayList mListeners;
    public int mDrawerState;
    public boolean mChildrenCanceledTouch;
    private int lockModeLeft;
    private int lockModeRight;

    public DrawerLayout(Context context) {
        super(context);
        mLeftDragger = new DragHelper(this, mLeftCallback);
        mRightDragger = new DragHelper(this, mRightCallback);
        mLeftCallback.dragHelper = mLeftDragger;
        mRightCallback.dragHelper = mRightDragger;
    }

    private static int absoluteGravity(View view) {
        int gravity = ((DrawerLayoutParams) view.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public static boolean isDrawerView(View view) {
        return (absoluteGravity(view) & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    public boolean checkDrawerViewAbsoluteGravity(View view, int gravity) {
        return (absoluteGravity(view) & gravity) == gravity;
    }

    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (absoluteGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /**
     * Only Gravity.LEFT sets the left mode; any other value, START included, sets the right one.
     * AndroidX resolves START and END against the layout direction.
     */
    public void setDrawerLockMode(int lockMode, int gravity) {
        if (gravity == Gravity.LEFT) {
            lockModeLeft = lockMode;
        } else {
            lockModeRight = lockMode;
        }
    }

    public int getDrawerLockMode(View drawerView) {
        return checkDrawerViewAbsoluteGravity(drawerView, Gravity.LEFT) ? lockModeLeft : lockModeRight;
    }

    public void setDrawerViewOffset(View drawerView, float slideOffset) {
        ((DrawerLayoutParams) drawerView.getLayoutParams()).onScreen = slideOffset;
    }

    public void closeDrawer(View drawerView) {
        // There is no check that the view is a drawer. AndroidX throws IllegalArgumentException
        // for a view that does not slide.
        boolean left = checkDrawerViewAbsoluteGravity(drawerView, Gravity.LEFT);
        ((DrawerLayoutParams) drawerView.getLayoutParams()).isPeeking = false;
        (left ? mLeftDragger : mRightDragger).smoothSlideViewTo(drawerView, left ? -drawerView.getWidth() : getWidth(), drawerView.getTop());
        invalidate();
    }

    // Marks the open drawer as the only important view for accessibility, or restores the content when it closes.
    public void updateChildrenImportantForAccessibility(View drawerView, boolean isDrawerOpen) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean important = isDrawerOpen ? child == drawerView : !isDrawerView(child);
            // AUTO is used for the important views, where AndroidX sets
            // IMPORTANT_FOR_ACCESSIBILITY_YES.
            child.setImportantForAccessibility(important ? IMPORTANT_FOR_ACCESSIBILITY_AUTO : IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Sizes are taken whatever the spec mode is. AndroidX throws when DrawerLayout is not
        // measured with MeasureSpec.EXACTLY outside edit mode, and it also subtracts child
        // margins.
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = isDrawerView(child)
                    ? getChildMeasureSpec(widthSpec, 0, child.getLayoutParams().width)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int left = 0;
            if (isDrawerView(child)) {
                float onScreen = ((DrawerLayoutParams) child.getLayoutParams()).onScreen;
                int shown = (int) (width * onScreen);
                left = checkDrawerViewAbsoluteGravity(child, Gravity.LEFT) ? shown - width : r - l - shown;
                child.setVisibility(onScreen > 0f ? VISIBLE : INVISIBLE);
            }
            child.layout(left, 0, left + width, child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof DrawerLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new DrawerLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Gravity and margins of the given params are dropped, even when they are
        // DrawerLayoutParams. AndroidX copies them.
        return new DrawerLayoutParams(p.width, p.height, Gravity.NO_GRAVITY);
    }
}
