// Stand-in for ExoPlayer's MediaPeriodQueueTracker lookup (tracking): the player's current item in the queue.
package tracking;

import java.util.List;

public final class ModelRegistry {
    // The queue's head is what plays; with an empty queue, the playing item.
    public static Object findCurrentItem(Object player, List<?> queue, Object playing, Object period) {
        return queue == null || queue.isEmpty() ? playing : queue.get(0);
    }

    public static Object findCurrentEntry(Object player, List<?> queue, Object playing, Object period) {
        return findCurrentItem(player, queue, playing, period);
    }
}
