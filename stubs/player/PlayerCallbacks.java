// Stand-in for ExoPlayer's internal player listener (player): reaches its owner's analytics collector.
package player;

import java.util.ArrayList;
import java.util.List;
import listeners.ListenerEvent;
import media.MediaListener;
import source.ScopeSpanHolder;

public class PlayerCallbacks implements MediaListener {
    public final Owner owner = new Owner();

    public static class Owner {
        public final EventCollector eventCollector = new EventCollector();
    }

    // Analytics collector: the current period and the events sent, in order.
    public static class EventCollector {
        public final Periods periods = new Periods();
        public final List<Object[]> sent = new ArrayList<>();

        public Object eventTimeFor(ScopeSpanHolder period) {
            return period;
        }

        public void send(Object eventTime, int eventId, ListenerEvent event) {
            sent.add(new Object[] {eventTime, eventId, event});
        }
    }

    public static class Periods {
        public Object current;
    }
}
