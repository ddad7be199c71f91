// Stand-in for ExoPlayer's Renderer (X0.Y_2): the renderer lifecycle the player drives.
package X0;

import Q0.S_2;
import Q0.o_2;
import Y0.k_2;
import n1.H_2;
import n1.f0_2;

public interface Y_2 {
    int A();

    void B();

    void C(S_2 playbackParameters);

    long D();

    void E(long positionUs);

    boolean F();

    void G(a0_2 configuration, o_2[] formats, f0_2 stream, boolean joining, boolean mayRenderStartOfStream,
           long positionUs, long offsetUs, H_2 mediaPeriodId);

    F_2 H();

    void a();

    boolean b();

    boolean c();

    void f(int messageType, Object message);

    int g();

    String getName();

    boolean j();

    void m(o_2[] formats, f0_2 stream, long startPositionUs, long offsetUs, H_2 mediaPeriodId);

    void o();

    void reset();

    Z_2 s();

    void start();

    void stop();

    void u(int index, k_2 playerId, androidx.media3.common.util.Clock clock);

    void y(long positionUs, long elapsedRealtimeUs);

    f0_2 z();
}
