// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (menu package): one shown level and its menu.
package menu;

public final class CascadingMenuInfo {

    public final MenuModel menu;
    public boolean closed;

    public CascadingMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
