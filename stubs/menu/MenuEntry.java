// Stand-in for AppCompat's MenuItemImpl (menu package): an entry of a menu.
package menu;

public class MenuEntry {
}
