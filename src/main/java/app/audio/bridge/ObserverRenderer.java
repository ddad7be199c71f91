package app.audio.bridge;

import Q0.S_2;
import Q0.o_2;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;

import X0.F_2;
import X0.Y_2;
import X0.Z_2;
import X0.a0_2;

import Y0.k_2;

import com.ryanheise.just_audio.AudioPlayer;

import n1.H_2;
import n1.f0_2;

/**
 * Renderer that takes no media and only watches the playback position to spot stalls. Its state is
 * 0 after a(), 1 after G or stop, and 2 after start; each change checks the expected prior state.
 */
public final class ObserverRenderer implements Y_2, Z_2 {

    public long lastPosition;
    public final com.ryanheise.just_audio.AudioPlayer player;
    public int state;
    public f0_2 stream;
    public int stuckCount;
    public boolean readingEnded;

    public ObserverRenderer(AudioPlayer player) {
        this.player = player;
        // Because lastPosition starts at 0, a first call at position 0 already counts as
        // unchanged.
        this.lastPosition = 0L;
        this.stuckCount = 0;
    }

    @Override
    public final int A() {
        return this.state;
    }

    @Override
    public final void B() { }

    @Override
    public final void C(S_2 playbackParameters) { }

    @Override
    public final long D() {
        return Long.MIN_VALUE;
    }

    @Override
    public final void E(long positionUs) {
        // A position reset reopens the stream, so F reports false until o is called again.
        this.readingEnded = false;
    }

    @Override
    public final boolean F() {
        return this.readingEnded;
    }

    @Override
    public final void G(a0_2 configuration,
                        o_2[] formats,
                        f0_2 stream,
                        boolean joining,
                        boolean mayRenderStartOfStream,
                        long positionUs,
                        long offsetUs,
                        H_2 mediaPeriodId) {
        // Enabling is only valid from state 0. The stream is then attached through m.
        Assertions.checkState(this.state == 0);
        this.state = 1;
        this.m(formats, stream, positionUs, offsetUs, mediaPeriodId);
    }

    @Override
    public final F_2 H() {
        return null;
    }

    @Override
    public final void a() {
        Assertions.checkState(this.state == 1);
        this.state = 0;
        this.stream = null;
        this.readingEnded = false;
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
    public final void f(int messageType, Object message) { }

    @Override
    public final int g() {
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
    public final void m(o_2[] formats, f0_2 stream, long startPositionUs, long offsetUs, H_2 mediaPeriodId) {
        // The stream may be replaced only before its end has been signalled through o.
        Assertions.checkState(!this.readingEnded);
        this.stream = stream;
    }

    @Override
    public final void o() {
        this.readingEnded = true;
    }

    @Override
    public final int q(o_2 format) {
        return Z_2.r(0, 0, 0, 0);
    }

    @Override
    public final void reset() {
        Assertions.checkState(this.state == 0);
    }

    @Override
    public final Z_2 s() {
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
    public final void u(int index, k_2 playbackInfoUpdateListener, Clock wakeupListener) { }

    @Override
    public final int x() {
        return 0;
    }

    @Override
    public final void y(long positionUs, long elapsedRealtimeUs) {
        // Counts consecutive calls with an unchanged position. When the position moves after three
        // or more such calls, a task is posted through AudioPlayer.f(player). For example,
        // positions 5, 5, 5, 5, 6 raise the count to 3 on the fourth call, and the 6 triggers the
        // post.
        if (positionUs == this.lastPosition) {
            this.stuckCount++;
        } else {
            if (this.stuckCount >= 3) {
                AudioPlayer.f(this.player).post(new C0.q_2(this, 19));
            }
            this.stuckCount = 0;
        }

        this.lastPosition = positionUs;
    }

    @Override
    public final f0_2 z() {
        return this.stream;
    }
}
