// Stand-in for ExoPlayer's SeekMap: only its type is used.
package androidx.media3.extractor;

public interface SeekMap {
}
