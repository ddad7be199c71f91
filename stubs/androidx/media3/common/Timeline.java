// Stand-in for ExoPlayer's Timeline (androidx.media3.common.Timeline): periods by uid, each with its offset in its window.
package androidx.media3.common;

public class Timeline {
    public final Object[] uids;
    public final long[] offsetsUs;

    public Timeline(Object[] uids, long[] offsetsUs) {
        this.uids = uids;
        this.offsetsUs = offsetsUs;
    }

    public boolean isEmpty() {
        return uids.length == 0;
    }

    // Fills period for uid; returns null when this timeline has no such period.
    public Period getPeriod(Object uid, Period period) {
        for (int i = 0; i < uids.length; i++) {
            if (uids[i].equals(uid)) {
                period.offsetUs = offsetsUs[i];
                return period;
            }
        }
        return null;
    }

    public static class Period {
        public long offsetUs;
    }
}
