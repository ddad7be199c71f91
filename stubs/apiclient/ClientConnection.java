// Stand-in for a Play services client connection (apiclient): marks its client connected when told.
package apiclient;

import api.ApiClient;

public class ClientConnection {
    public final ApiClient client;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }

    public void handleConnected() {
        client.connected = true;
    }
}
