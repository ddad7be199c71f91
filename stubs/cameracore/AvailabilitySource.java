// Stand-in for CameraX's camera availability source (cameracore): its executor and current availability.
package cameracore;

import java.util.concurrent.Executor;

public final class AvailabilitySource {
    public final Executor executor;
    public volatile Object availability;

    public AvailabilitySource(Executor executor, Object availability) {
        this.executor = executor;
        this.availability = availability;
    }
}
