// Stand-in for AndroidX's ProcessLifecycleOwner (androidx.lifecycle): started/resumed counts, sent flags and a registry recording events.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner {
    public static final class Registry {
        public final List<Lifecycle.Event> events = new ArrayList<>();

        public void handleLifecycleEvent(Lifecycle.Event event) {
            events.add(event);
        }
    }

    public static final ProcessLifecycleOwner newInstance = new ProcessLifecycleOwner();

    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Registry registry = new Registry();
}
