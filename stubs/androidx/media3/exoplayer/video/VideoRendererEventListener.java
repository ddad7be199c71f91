// Stand-in for ExoPlayer's video renderer event listener (androidx.media3.exoplayer.video.VideoRendererEventListener).
package androidx.media3.exoplayer.video;

public interface VideoRendererEventListener {
}
