// Stand-in for the second media library copy's FLAC seek map: holds the metadata and first frame offset.
package Q3;

public final class FlacSeekTableSeekMap implements SeekMap {
    public final FlacStreamMetadata flacStreamMetadata;
    public final long firstFrameOffset;

    public FlacSeekTableSeekMap(FlacStreamMetadata metadata, long firstFrameOffset) {
        this.flacStreamMetadata = metadata;
        this.firstFrameOffset = firstFrameOffset;
    }
}
