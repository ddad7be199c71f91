// Stand-in for CameraX's CaptureSessionRepository (capture package): the open sessions in order.
package capture;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SessionRepository {

    public final Object lock = new Object();
    public final LinkedHashSet<Object> sessions = new LinkedHashSet<>();

    public ArrayList<Object> getSessionsSnapshot() {
        synchronized (lock) {
            return new ArrayList<>(sessions);
        }
    }
}
