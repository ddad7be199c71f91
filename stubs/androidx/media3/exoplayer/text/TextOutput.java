// Stand-in for ExoPlayer's text output (androidx.media3.exoplayer.text.TextOutput).
package androidx.media3.exoplayer.text;

public interface TextOutput {
}
