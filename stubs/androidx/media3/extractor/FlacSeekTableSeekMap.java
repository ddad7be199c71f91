// Stand-in for ExoPlayer's FLAC seek map: holds the metadata and first frame offset.
package androidx.media3.extractor;

public final class FlacSeekTableSeekMap implements SeekMap {
    public final Q3.FlacStreamMetadata flacStreamMetadata;
    public final long firstFrameOffset;

    public FlacSeekTableSeekMap(Q3.FlacStreamMetadata metadata, long firstFrameOffset, int kind) {
        this.flacStreamMetadata = metadata;
        this.firstFrameOffset = firstFrameOffset;
    }
}
