// Stand-in for ExoPlayer's RendererCapabilities (X0.Z_2): format support, packed as flags by r.
package X0;

public interface Z_2 {
    int q(Q0.o_2 format);

    int x();

    static int r(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
