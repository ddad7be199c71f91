// Stand-in for ExoPlayer's ExtractorsFactory: only its type is used.
package androidx.media3.extractor;

public interface ExtractorsFactory {
}
