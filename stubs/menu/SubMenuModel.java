// Stand-in for AppCompat's SubMenuBuilder (menu package): a menu under a parent menu, opened from an item.
package menu;

import android.view.MenuItem;

public final class SubMenuModel extends MenuModel {

    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuModel(MenuModel parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
