// Stand-in for ExoPlayer's playback info (player): timeline, period id and positions.
package player;

import androidx.media3.common.Timeline;

public class PeriodPosition {
    public final Timeline timeline;
    public final Id periodId;
    public final long requestedPositionUs;
    public final long positionUs;

    public PeriodPosition(Timeline timeline, Id periodId, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }

    // A period uid, with an ad group index (-1 when not an ad).
    public static final class Id {
        public final Object uid;
        public final int adGroupIndex;

        public Id(Object uid, int adGroupIndex) {
            this.uid = uid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Id && ((Id) o).uid.equals(uid) && ((Id) o).adGroupIndex == adGroupIndex;
        }
    }
}
