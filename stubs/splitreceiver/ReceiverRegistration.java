// Stand-in for Play Core's split-install listener registry (splitreceiver): keeps its broadcast receiver registered while always-on.
package splitreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiverRegistration {
    private final Context context;
    /**
     * Empty onReceive drops each broadcast here; Play Core's receiver passes it on to the
     * registered listeners.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
        }
    };
    public boolean alwaysOn;
    public boolean registered;

    public ReceiverRegistration(Context context) {
        this.context = context;
    }

    public void refresh() {
        if (alwaysOn && !registered) {
            context.registerReceiver(receiver, new IntentFilter(context.getPackageName() + ".SPLIT_INSTALL_UPDATE"), Context.RECEIVER_NOT_EXPORTED);
            registered = true;
        } else if (!alwaysOn && registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
