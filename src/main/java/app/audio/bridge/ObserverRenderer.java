package app.audio.bridge;

import androidx.media3.common.Timeline;
import androidx.media3.common.Format;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;

import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;

import androidx.media3.exoplayer.analytics.PlayerId;

import com.ryanheise.just_audio.AudioPlayer;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;

/**
 * Renderer that takes no media and only watches the playback position to spot stalls. Its state is
 * 0 after disable(), 1 after enable or stop, and 2 after start; each change checks the expected
 * prior state.
 */
public final class ObserverRenderer implements Renderer, RendererCapabilities {

    public long lastPosition;
    public final AudioPlayer player;
    public int state;
    public SampleStream stream;
    public int stuckCount;
    public boolean streamIsFinal;

    public ObserverRenderer(AudioPlayer player) {
        this.player = player;
        // Because lastPosition starts at 0, a first call at position 0 already counts as
        // unchanged.
        this.lastPosition = 0L;
        this.stuckCount = 0;
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void maybeThrowStreamError() { }

    @Override
    public final void setTimeline(Timeline timeline) { }

    @Override
    public final long getReadingPositionUs() {
        return Long.MIN_VALUE;
    }

    @Override
    public final void resetPosition(long positionUs) {
        // A position reset reopens the stream, so isCurrentStreamFinal reports false until
        // setCurrentStreamFinal is called again.
        this.streamIsFinal = false;
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return this.streamIsFinal;
    }

    @Override
    public final void enable(RendererConfiguration configuration,
                        Format[] formats,
                        SampleStream stream,
                        boolean joining,
                        boolean mayRenderStartOfStream,
                        long positionUs,
                        long offsetUs,
                        MediaSource.MediaPeriodId mediaPeriodId) {
        // Enabling is only valid from state 0. The stream is then attached through replaceStream.
        Assertions.checkState(this.state == 0);
        this.state = 1;
        this.replaceStream(formats, stream, positionUs, offsetUs, mediaPeriodId);
    }

    @Override
    public final MediaClock getMediaClock() {
        return null;
    }

    @Override
    public final void disable() {
        Assertions.checkState(this.state == 1);
        this.state = 0;
        this.stream = null;
        this.streamIsFinal = false;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final void handleMessage(int messageType, Object message) { }

    @Override
    public final int getTrackType() {
        return -2;
    }

    @Override
    public final String getName() {
        return "ObserverRenderer";
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream stream, long startPositionUs,
            long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
        // The stream may be replaced only before its end has been signalled through
        // setCurrentStreamFinal.
        Assertions.checkState(!this.streamIsFinal);
        this.stream = stream;
    }

    @Override
    public final void setCurrentStreamFinal() {
        this.streamIsFinal = true;
    }

    @Override
    public final int supportsFormat(Format format) {
        return RendererCapabilities.create(0, 0, 0, 0);
    }

    @Override
    public final void reset() {
        Assertions.checkState(this.state == 0);
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    @Override
    public final void start() {
        Assertions.checkState(this.state == 1);
        this.state = 2;
    }

    @Override
    public final void stop() {
        Assertions.checkState(this.state == 2);
        this.state = 1;
    }

    @Override
    public final void init(int index, PlayerId playerId, Clock clock) { }

    @Override
    public final int supportsMixedMimeTypeAdaptation() {
        return 0;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Counts consecutive calls with an unchanged position. When the position moves after three
        // or more such calls, a task is posted through AudioPlayer.getHandler(player). For example,
        // positions 5, 5, 5, 5, 6 raise the count to 3 on the fourth call, and the 6 triggers the
        // post.
        if (positionUs == this.lastPosition) {
            this.stuckCount++;
        } else {
            if (this.stuckCount >= 3) {
                AudioPlayer.getHandler(this.player).post(new C0.PlayerTask(this, 19));
            }
            this.stuckCount = 0;
        }

        this.lastPosition = positionUs;
    }

    @Override
    public final SampleStream getStream() {
        return this.stream;
    }
}
