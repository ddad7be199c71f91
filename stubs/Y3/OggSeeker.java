// Stand-in for the second media library copy's OggSeeker: reads the next seek position, builds the seek map, starts a seek.
package Y3;

public interface OggSeeker {
    long read(Q3.ExtractorInput input);

    Q3.SeekMap buildSeekMap();

    void startSeek(long timeUs);
}
