// Stand-in for ExoPlayer's TrackOutput (v1.C_2): receives a track's format, sample bytes and sample metadata.
package v1;

import androidx.media3.common.util.ParsableByteArray;

public interface C_2 {
    void c(Q0.o_2 format);

    void d(ParsableByteArray data, int length, int sampleDataPart);

    void e(long timeUs, int flags, int size, int offset);
}
