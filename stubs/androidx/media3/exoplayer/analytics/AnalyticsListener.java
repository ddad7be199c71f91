// Stand-in for ExoPlayer's AnalyticsListener: only its event time type is used.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    final class EventTime {
    }
}
