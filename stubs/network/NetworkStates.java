// Stand-in for connectivity_plus's network state names (network): the transports a network has.
package network;

import android.net.NetworkCapabilities;

import java.util.ArrayList;

public final class NetworkStates {
    public static ArrayList<String> describe(NetworkCapabilities caps) {
        ArrayList<String> states = new ArrayList<>();
        if (caps != null) {
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) states.add("wifi");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) states.add("ethernet");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) states.add("vpn");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) states.add("mobile");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) states.add("bluetooth");
            if (states.isEmpty() && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) states.add("other");
        }
        if (states.isEmpty()) states.add("none");
        return states;
    }
}
