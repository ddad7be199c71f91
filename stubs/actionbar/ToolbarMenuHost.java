// Stand-in for AppCompat's ToolbarActionBar (actionbar): the toolbar's menu and the window callback that fills it.
package actionbar;

import android.view.Menu;

public class ToolbarMenuHost {
    public final MenuWindowCallback windowCallback;
    private final Menu menu;

    public ToolbarMenuHost(Menu menu, MenuWindowCallback windowCallback) {
        this.menu = menu;
        this.windowCallback = windowCallback;
    }

    public Menu getMenu() {
        return menu;
    }
}
