// Stand-in for AppCompat's CascadingMenuPopup (menu package): the shown levels, the hover handler and the item opened last.
package menu;

import android.os.Handler;
import java.util.ArrayList;

public final class CascadingPopup {

    public final Handler handler;
    public final ArrayList<Object> menuInfos = new ArrayList<>();
    public MenuEntry openedItem;

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
