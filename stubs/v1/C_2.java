// Stand-in for ExoPlayer's TrackOutput (v1.C_2): receives a track's format, sample bytes and sample metadata.
package v1;

import T0.o_2;

public interface C_2 {
    void c(androidx.media3.common.Format format);

    void d(o_2 data, int length, int sampleDataPart);

    void e(long timeUs, int flags, int size, int offset);
}
