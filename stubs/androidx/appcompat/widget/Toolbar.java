// Stand-in for AppCompat's Toolbar (androidx.appcompat.widget): the platform Toolbar with the menu handlers the code reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.function.Predicate;

import menuwidget.ToolbarItemClickListener;

public class Toolbar extends android.widget.Toolbar {
    // The toolbar's menu item handlers: the first that consumes an item wins.
    public static final class MenuHandlers {
        public final ArrayList<Predicate<MenuItem>> handlers = new ArrayList<>();

        public boolean onMenuItemSelected(MenuItem item) {
            for (Predicate<MenuItem> handler : handlers) {
                if (handler.test(item)) {
                    return true;
                }
            }
            return false;
        }
    }

    public final MenuHandlers E0 = new MenuHandlers();
    public ToolbarItemClickListener G0;

    public Toolbar(Context context) {
        super(context);
    }
}
