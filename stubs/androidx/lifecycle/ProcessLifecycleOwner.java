// Stand-in for AndroidX's ProcessLifecycleOwner (androidx.lifecycle): started/resumed counts, sent flags and a registry recording events.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner {
    public static final class Registry {
        public final List<Lifecycle.Event> events = new ArrayList<>();

        public void e(Lifecycle.Event event) {
            events.add(event);
        }
    }

    public static final ProcessLifecycleOwner Z = new ProcessLifecycleOwner();

    public int c;
    public int v;
    public boolean w = true;
    public boolean x = true;
    public final Registry z = new Registry();
}
