// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener (menuwidget package).
package menuwidget;

public interface ActionMenuItemListener {
}
