// Stand-in for ExoPlayer's media source holder (player): keeps the timeline of its playlist item.
package player;

import timing.Timeline;

public class PeriodHolder {
    public Timeline timeline;
}
