// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener (menuwidget package).
package menuwidget;

public interface ToolbarItemClickListener {
}
