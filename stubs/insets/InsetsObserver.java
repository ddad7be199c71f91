// Stand-in for an insets-tracking view helper (insets): remembers the last insets and holds listener entries.
package insets;

import graphics.InsetsValue;
import java.util.ArrayList;

public final class InsetsObserver {
    public InsetsValue lastInsets;
    public InsetsValue lastStableInsets;
    public final ArrayList<InsetsListenerEntry> listeners = new ArrayList<>();
}
