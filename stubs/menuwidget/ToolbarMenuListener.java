// Stand-in for AppCompat's Toolbar menu-item listener (menuwidget package): the toolbar it serves.
package menuwidget;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener implements ActionMenuItemListener {

    public final Toolbar toolbar;

    public ToolbarMenuListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
