// Stand-in for a sign-out callback (signout): the connection whose client is disconnected.
package signout;

import apiclient.ClientConnection;

public class SignOutCallback {
    public final Object connection;

    public SignOutCallback(ClientConnection connection) {
        this.connection = connection;
    }
}
