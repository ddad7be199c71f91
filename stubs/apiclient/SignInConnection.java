// Stand-in for a Play services sign-in connection (apiclient): delivers a connection status to its handler.
package apiclient;

import connection.ConnectionStatus;

public class SignInConnection {
    public interface ResultHandler {
        void deliverResult(ConnectionStatus status);
    }

    public final ResultHandler resultHandler;

    public SignInConnection(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
