// Stand-in for CameraX's CaptureSession (capture package): its lock, state, opener and close.
package capture;

public final class SessionController {

    public final Object lock = new Object();
    public final Opener opener = new Opener();
    public State state = State.UNINITIALIZED;

    public void finishClose() {
        state = State.RELEASED;
    }

    public enum State { UNINITIALIZED, INITIALIZED, GET_SURFACE, WAITING, OPENING, CLOSED, RELEASING, RELEASED }

    public static final class Opener {

        public boolean stopped;

        public void shutdown() {
            stopped = true;
        }
    }
}
