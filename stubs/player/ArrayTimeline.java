// Stand-in for ExoPlayer's concatenated playlist timeline (player): one timeline made of parts.
package player;

import androidx.media3.common.Timeline;

/**
 * Empty when all parts are; getPeriod returns period once any part answers.
 */
public class ArrayTimeline extends Timeline {
    public final Timeline[] timelines;

    public ArrayTimeline(Timeline... timelines) {
        super(new Object[0], new long[0]);
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (Timeline t : timelines) {
            if (!t.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public Period getPeriod(Object uid, Period period) {
        for (Timeline t : timelines) {
            if (t.getPeriod(uid, period) != null) return period;
        }
        return null;
    }
}
