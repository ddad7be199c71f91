package app.drawer;

import android.view.ViewGroup;

// A DrawerLayout child's params: its gravity, how much of it is on screen, and its peek and open state.
public final class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {
    public final int gravity;
    public float onScreen;
    public boolean isPeeking;
    public int openState;

    public DrawerLayoutParams(int width, int height, int gravity) {
        super(width, height);
        this.gravity = gravity;
    }
}
