// Stand-in for CameraX's SynchronizedCaptureSession (capture package): held surfaces, its end and its repository.
package capture;

import java.util.List;

public final class SynchronizedSession {

    public final Object lock = new Object();
    public final CloseHelper closeHelper = new CloseHelper();
    public final SessionRepository repository;
    public List<?> heldSurfaces;

    public SynchronizedSession(SessionRepository repository, List<?> heldSurfaces) {
        this.repository = repository;
        this.heldSurfaces = heldSurfaces;
    }

    public static final class CloseHelper {

        public boolean ended;

        public void onSessionEnd() {
            ended = true;
        }
    }
}
