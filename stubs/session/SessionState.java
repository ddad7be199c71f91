// Stand-in for a session state (session package); create makes the concrete state.
package session;

import java.util.List;

public abstract class SessionState {

    public static SessionStateImpl create(int count, int status, int errorCode, long startedAtMs, long elapsedMs, Object config, List<Object> entries) {
        return new SessionStateImpl(count, status, errorCode, startedAtMs, elapsedMs, config, entries);
    }
}
