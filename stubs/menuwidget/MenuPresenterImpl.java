// Stand-in for AppCompat's ActionMenuPresenter (menuwidget package): its menu and callback.
package menuwidget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public final class MenuPresenterImpl {

    public final MenuModel menu;
    public MenuPresenterCallback callback;

    public MenuPresenterImpl(MenuModel menu) {
        this.menu = menu;
    }
}
