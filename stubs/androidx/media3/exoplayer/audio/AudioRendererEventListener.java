// Stand-in for ExoPlayer's audio renderer event listener (androidx.media3.exoplayer.audio.AudioRendererEventListener).
package androidx.media3.exoplayer.audio;

public interface AudioRendererEventListener {
}
