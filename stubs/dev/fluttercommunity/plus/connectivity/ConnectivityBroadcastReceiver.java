// Stand-in for connectivity_plus's ConnectivityBroadcastReceiver: its event sink and connectivity manager holder.
package dev.fluttercommunity.plus.connectivity;

import android.net.ConnectivityManager;

import io.flutter.plugin.common.EventChannel;

/**
 * Unlike the plugin's class, extends no BroadcastReceiver and never listens.
 */
public class ConnectivityBroadcastReceiver {
    public static final class Connectivity {
        public final ConnectivityManager a;

        Connectivity(ConnectivityManager manager) {
            a = manager;
        }
    }

    public final Connectivity c;
    public EventChannel.EventSink v;

    public ConnectivityBroadcastReceiver(ConnectivityManager manager) {
        c = new Connectivity(manager);
    }
}
