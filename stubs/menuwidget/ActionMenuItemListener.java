// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener (obfuscated menuwidget package).
package menuwidget;

public interface ActionMenuItemListener {
}
