// Stand-in for ExoPlayer's MediaMetricsListener: its dropped and played frame counts, pending player error and I/O error type.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.PlaybackException;

public class MediaMetricsListener {
    public int droppedFrames;
    public int playedFrames;
    public PlaybackException pendingPlayerError;
    public Object ioErrorType;
}
