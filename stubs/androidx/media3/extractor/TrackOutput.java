// Stand-in for ExoPlayer's TrackOutput: receives a track's format, sample bytes and sample metadata.
package androidx.media3.extractor;

import androidx.media3.common.util.ParsableByteArray;

public interface TrackOutput {
    void format(androidx.media3.common.Format format);

    void sampleData(ParsableByteArray data, int length, int sampleDataPart);

    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
