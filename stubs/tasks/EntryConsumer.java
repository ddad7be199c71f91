// Stand-in for a two-argument consumer of an item and a map entry (tasks).
package tasks;

import app.callback.ItemEntry;
import java.util.Map;

public interface EntryConsumer {
    void accept(ItemEntry item, Map.Entry<?, ?> entry);
}
