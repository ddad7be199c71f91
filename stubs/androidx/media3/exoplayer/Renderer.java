// Stand-in for ExoPlayer's Renderer (androidx.media3.exoplayer.Renderer): the renderer lifecycle the player drives.
package androidx.media3.exoplayer;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;

public interface Renderer {
    int getState();

    void maybeThrowStreamError();

    void setTimeline(Timeline timeline);

    long getReadingPositionUs();

    void resetPosition(long positionUs);

    boolean isCurrentStreamFinal();

    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, boolean joining,
            boolean mayRenderStartOfStream, long positionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId);

    MediaClock getMediaClock();

    void disable();

    boolean b();

    boolean c();

    void handleMessage(int messageType, Object message);

    int getTrackType();

    String getName();

    boolean j();

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs,
            MediaSource.MediaPeriodId mediaPeriodId);

    void setCurrentStreamFinal();

    void reset();

    RendererCapabilities getCapabilities();

    void start();

    void stop();

    void init(int index, PlayerId playerId, androidx.media3.common.util.Clock clock);

    void render(long positionUs, long elapsedRealtimeUs);

    SampleStream getStream();
}
