// Stand-in for CameraX's CameraInfo (cameracore): an id and its camera state, which keeps its observers.
package cameracore;

import androidx.lifecycle.Observer;
import java.util.ArrayList;
import java.util.List;

public final class CameraInfoEntry {
    private final String cameraId;
    private final CameraState cameraState = new CameraState();

    public CameraInfoEntry(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public CameraState getCameraState() {
        return cameraState;
    }

    public static final class CameraState {
        public final List<Observer> observers = new ArrayList<>();

        // Observes for good; an observer already present stays once.
        public void observeForever(Observer observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }
}
