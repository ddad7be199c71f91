// Stand-in for the window callback's panel menu hooks (actionbar).
package actionbar;

import android.view.Menu;
import android.view.View;

public interface MenuWindowCallback {
    boolean onCreatePanelMenu(int featureId, Menu menu);

    boolean onPreparePanel(int featureId, View view, Menu menu);
}
