// Stand-in for a media segment index (segments): each member under its two callers' names, one the other's default.
package segments;

import manifest.SegmentUri;

/**
 * Only isExplicit is abstract; every other member defaults to its alias, so an implementation must
 * override one of each pair, or calls recurse into StackOverflowError.
 */
public interface SegmentIndex {
    boolean isExplicit();

    default long segmentStartTime(long segmentIndex) { return getTimeUs(segmentIndex); }

    default long getTimeUs(long segmentNum) { return segmentStartTime(segmentNum); }

    default long segmentDuration(long segmentIndex, long periodDuration) { return getDurationUs(segmentIndex, periodDuration); }

    default long getDurationUs(long segmentNum, long periodDurationUs) { return segmentDuration(segmentNum, periodDurationUs); }

    default long segmentIndexAt(long time, long periodDuration) { return getSegmentNum(time, periodDuration); }

    default long getSegmentNum(long timeUs, long periodDurationUs) { return segmentIndexAt(timeUs, periodDurationUs); }

    default long nextSegmentAvailableTime(long periodDuration, long now) { return getNextSegmentAvailableTimeUs(periodDuration, now); }

    default long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) { return nextSegmentAvailableTime(periodDurationUs, nowUnixTimeUs); }

    default SegmentUri segmentUri(long segmentIndex) { return getSegmentUrl(segmentIndex); }

    default SegmentUri getSegmentUrl(long segmentNum) { return segmentUri(segmentNum); }

    default long firstAvailableSegmentIndex(long periodDuration, long now) { return getFirstAvailableSegmentNum(periodDuration, now); }

    default long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) { return firstAvailableSegmentIndex(periodDurationUs, nowUnixTimeUs); }

    default long firstSegmentIndex() { return getFirstSegmentNum(); }

    default long getFirstSegmentNum() { return firstSegmentIndex(); }

    default long segmentCount(long periodDuration) { return getSegmentCount(periodDuration); }

    default long getSegmentCount(long periodDurationUs) { return segmentCount(periodDurationUs); }

    default long availableSegmentCount(long periodDuration, long now) { return getAvailableSegmentCount(periodDuration, now); }

    default long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) { return availableSegmentCount(periodDurationUs, nowUnixTimeUs); }
}
