// Stand-in for AppCompat's ActionMenuView (androidx.appcompat.widget): its menu builder callback and item click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;
import menu.MenuCallback;
import menuwidget.ActionMenuItemListener;

public class ActionMenuView extends LinearLayout {

    public MenuCallback mMenuBuilderCallback;
    public ActionMenuItemListener mOnMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }
}
