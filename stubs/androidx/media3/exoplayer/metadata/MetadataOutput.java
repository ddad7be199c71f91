// Stand-in for ExoPlayer's metadata output (androidx.media3.exoplayer.metadata.MetadataOutput).
package androidx.media3.exoplayer.metadata;

public interface MetadataOutput {
}
