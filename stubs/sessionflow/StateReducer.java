// Stand-in for a state reducer (sessionflow package).
package sessionflow;

import session.SessionState;
import session.SessionStateImpl;

public interface StateReducer {

    SessionStateImpl reduce(SessionState state);
}
