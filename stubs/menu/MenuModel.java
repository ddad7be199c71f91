// Stand-in for AppCompat's MenuBuilder (menu): pausable item-change dispatch and closing from its root.
package menu;

public class MenuModel {
    public boolean dispatchPaused;
    public boolean closed;

    public void stopDispatchingItemsChanged() {
        dispatchPaused = true;
    }

    public void startDispatchingItemsChanged() {
        dispatchPaused = false;
    }

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
