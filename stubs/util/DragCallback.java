// Stand-in for ViewDragHelper.Callback (util): the hooks a DragHelper reports a drag through.
package util;

import android.view.View;

/**
 * Every hook is abstract here, while in ViewDragHelper.Callback only tryCaptureView is.
 */
public abstract class DragCallback {
    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view);

    public abstract int getViewHorizontalDragRange(View view);

    public abstract void onEdgeDragStarted(int edgeFlags, int pointerId);

    public abstract void onEdgeTouched(int edgeFlags);

    public abstract void onViewCaptured(View view);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left);

    public abstract void onViewReleased(View view, float xVelocity);

    public abstract boolean tryCaptureView(View view);
}
