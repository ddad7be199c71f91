// Stand-in for ExoPlayer's media source holder (player): keeps the timeline of its playlist item.
package player;

import androidx.media3.common.Timeline;

public class PeriodHolder {
    public Timeline timeline;
}
