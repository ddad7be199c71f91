// Stand-in for AppCompat's MenuPresenter.Callback (menu package).
package menu;

public interface MenuPresenterCallback {

    boolean onOpenSubMenu(MenuModel subMenu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
