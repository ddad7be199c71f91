// Stand-in for a holder of a view (views).
package views;

import android.view.View;

public class ViewContainer {
    public final View view;

    public ViewContainer(View view) {
        this.view = view;
    }
}
