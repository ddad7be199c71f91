// Stand-in for ExoPlayer's media period id (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId): only passed to renderers here.
package androidx.media3.exoplayer.source;

public interface MediaSource {
    class MediaPeriodId {
    }
}
