// Stand-in for CameraX's camera presence provider (impl.PresenceProvider): the known cameras, the modules fed their ids, and listeners told of changes.
package impl;

import device.CameraSource;
import imaging.CameraKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class PresenceProvider {
    public final AtomicBoolean active = new AtomicBoolean();
    public final CameraSource cameraSource;
    public Trigger refreshTrigger;
    public CameraIdsListener registry;
    public final List<CameraIdsListener> dependentListeners = new ArrayList<>();
    public final List<Listener> listeners = new ArrayList<>();
    public List<CameraKey> cameras = new ArrayList<>();

    public PresenceProvider(CameraSource cameraSource) {
        this.cameraSource = cameraSource;
    }

    public void onCameraAdded(String id) {
        for (Listener l : listeners) {
            l.onCameraAdded(id);
        }
    }

    public void onCameraRemoved(String id) {
        for (Listener l : listeners) {
            l.onCameraRemoved(id);
        }
    }

    public void onCamerasChanged(Set<CameraKey> added, Set<CameraKey> removed) {
        for (Listener l : listeners) {
            l.onCamerasChanged(added, removed);
        }
    }

    public interface Trigger {
        void trigger();
    }

    public interface Listener {
        void onCameraAdded(String id);

        void onCameraRemoved(String id);

        void onCamerasChanged(Set<CameraKey> added, Set<CameraKey> removed);
    }
}
