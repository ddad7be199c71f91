// Stand-in for a session state (session package): count, status, times, config and entries.
package session;

import java.util.List;

public final class SessionStateImpl extends SessionState {

    public final int count;
    public final int status;
    public final int errorCode;
    public final long startedAtMs;
    public final long elapsedMs;
    public final Object config;
    public final List<Object> entries;

    public SessionStateImpl(int count, int status, int errorCode, long startedAtMs, long elapsedMs, Object config, List<Object> entries) {
        this.count = count;
        this.status = status;
        this.errorCode = errorCode;
        this.startedAtMs = startedAtMs;
        this.elapsedMs = elapsedMs;
        this.config = config;
        this.entries = entries;
    }
}
