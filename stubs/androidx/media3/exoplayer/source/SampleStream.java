// Stand-in for ExoPlayer's sample stream (androidx.media3.exoplayer.source.SampleStream): what a renderer reads from.
package androidx.media3.exoplayer.source;

public interface SampleStream {
}
