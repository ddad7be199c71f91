// Stand-in for an insets listener entry (insets): its callbacks.
package insets;

import java.util.ArrayList;

public final class InsetsListenerEntry {
    public final ArrayList<Object> callbacks = new ArrayList<>();
}
