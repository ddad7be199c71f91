// Stand-in for ExoPlayer's analytics collector holder (playback): the player and its media period queue tracker.
package playback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collector with a player and a queue tracker; updateTimelines clears the map, then maps each
 * queued item and each non-null tracked item to one timeline.
 */
public final class DispatchHolder {
    public final Collector collector;

    public DispatchHolder(Collector collector) {
        this.collector = collector;
    }

    public static final class Collector {
        public final Object player;
        public final QueueTracker queueTracker = new QueueTracker();

        public Collector(Object player) {
            this.player = player;
        }
    }

    public static final class QueueTracker {
        public Object queue;
        public Object playingItem;
        public Object readingItem;
        public Object currentItem;
        public Object period;
        public final Map<Object, Object> timelines = new HashMap<>();

        // Maps each queued, playing, reading and current item to the timeline.
        public void updateTimelines(Object timeline) {
            timelines.clear();
            for (Object item : (List<?>) queue) {
                timelines.put(item, timeline);
            }
            for (Object item : new Object[] {playingItem, readingItem, currentItem}) {
                if (item != null) {
                    timelines.put(item, timeline);
                }
            }
        }

        public void refreshTimelines(Object timeline) {
            updateTimelines(timeline);
        }
    }
}
