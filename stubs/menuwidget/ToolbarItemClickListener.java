// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener (obfuscated menuwidget package).
package menuwidget;

public interface ToolbarItemClickListener {
}
