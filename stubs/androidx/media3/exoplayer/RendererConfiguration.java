// Stand-in for ExoPlayer's renderer configuration (androidx.media3.exoplayer.RendererConfiguration): only passed to renderers here.
package androidx.media3.exoplayer;

public class RendererConfiguration {
}
