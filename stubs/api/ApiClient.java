// Stand-in for a Play services API client (api): records its connection state and why it disconnected.
package api;

public class ApiClient {
    public boolean connected;
    public String disconnectReason;

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
