// Stand-in for AppCompat's ToolbarActionBar menu clicker (appbar package): hands toolbar clicks to the window callback.
package appbar;

import android.view.Window;
import menuwidget.ToolbarItemClickListener;

public final class ActivityMenuHost implements ToolbarItemClickListener {

    public final Host host;

    public ActivityMenuHost(Host host) {
        this.host = host;
    }

    public static final class Host {

        public final WindowHolder windowHolder;

        public Host(WindowHolder windowHolder) {
            this.windowHolder = windowHolder;
        }
    }

    public static final class WindowHolder {

        public final Window.Callback callback;

        public WindowHolder(Window.Callback callback) {
            this.callback = callback;
        }
    }
}
