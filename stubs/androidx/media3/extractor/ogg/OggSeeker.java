// Stand-in for ExoPlayer's OggSeeker: reads the next seek position, builds the seek map, starts a seek.
package androidx.media3.extractor.ogg;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

public interface OggSeeker {
    long read(ExtractorInput input);

    SeekMap createSeekMap();

    void startSeek(long timeUs);
}
