// Stand-in for ExoPlayer's ExtractorInput: only its type is used.
package androidx.media3.extractor;

public interface ExtractorInput {
}
