// Stand-in for ExoPlayer's player id (androidx.media3.exoplayer.analytics.PlayerId): only passed to renderers here.
package androidx.media3.exoplayer.analytics;

public class PlayerId {
}
