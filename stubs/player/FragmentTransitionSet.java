// Stand-in for ExoPlayer's player implementation (player): playback state and the pending playback-info bookkeeping.
package player;

import java.util.ArrayList;

import androidx.media3.common.Timeline;

/**
 * Player state holder; update only stores the new position and discontinuity fields, ignoring the
 * timeline change reason, the int and repeatCurrent, and notifies no listeners.
 */
public class FragmentTransitionSet {
    public PeriodPosition position;
    public int pendingAcks;
    public int pendingReason;
    public boolean pendingDiscontinuity;
    public int maskingIndex = -1;
    public long maskingPositionMs;
    public final ArrayList<Object> holders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    public int currentIndex;
    public int playbackState = 1;
    public boolean playWhenReady;
    public boolean lastDiscontinuity;
    public int lastDiscontinuityReason;
    public long lastDiscontinuityStartUs;

    public FragmentTransitionSet(PeriodPosition position) {
        this.position = position;
    }

    // Applies a new playback position and remembers the discontinuity it reported.
    public void update(PeriodPosition newPosition, int timelineChangeReason, boolean discontinuity, int discontinuityReason,
            long discontinuityStartUs, int ignored, boolean repeatCurrent) {
        position = newPosition;
        lastDiscontinuity = discontinuity;
        lastDiscontinuityReason = discontinuityReason;
        lastDiscontinuityStartUs = discontinuityStartUs;
    }

    public Timeline getCurrentTimeline() {
        return position.timeline;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }
}
