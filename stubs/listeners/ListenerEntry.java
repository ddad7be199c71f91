// Stand-in for ExoPlayer's ListenerSet.ListenerHolder (listeners): the listener, its recorded event codes and flags.
package listeners;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerEntry {
    public final Object value;
    public final Set<Integer> callback = new LinkedHashSet<>();
    public boolean cancelled;
    public boolean notified;

    public ListenerEntry(Object value) {
        this.value = value;
    }
}
