// Stand-in for CameraX's capture-side deferred task (capture); kind 3 completes with a source's availability.
package capture;

import cameracore.AvailabilitySource;
import futures.FutureCompleter;

public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object completer;

    public DispatchRunnable(int kind, Object target, Object completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((FutureCompleter) completer).set(((AvailabilitySource) target).availability);
        }
    }
}
