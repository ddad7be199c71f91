// Stand-in for AppCompat's DropDownListView (dropdown): a ListView with a pending hover-resolve runnable.
package dropdown;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public Runnable resolveHoverRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
