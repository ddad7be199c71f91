// Stand-in for AppCompat's ActionMenuView (androidx.appcompat.widget): its menu callback (t0) and item click listener (y0).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;
import menu.MenuCallback;
import menuwidget.ActionMenuItemListener;

public class ActionMenuView extends LinearLayout {

    public MenuCallback t0;
    public ActionMenuItemListener y0;

    public ActionMenuView(Context context) {
        super(context);
    }
}
