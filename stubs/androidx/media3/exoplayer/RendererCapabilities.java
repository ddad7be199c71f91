// Stand-in for ExoPlayer's RendererCapabilities (androidx.media3.exoplayer.RendererCapabilities): format support, packed as flags by create.
package androidx.media3.exoplayer;

public interface RendererCapabilities {
    int supportsFormat(androidx.media3.common.Format format);

    int supportsMixedMimeTypeAdaptation();

    static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
