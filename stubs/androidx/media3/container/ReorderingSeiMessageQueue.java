// Stand-in for ExoPlayer's ReorderingSeiMessageQueue: only its consumer of timed buffers, which takes a buffer with its presentation time.
package androidx.media3.container;

import androidx.media3.common.util.ParsableByteArray;

public final class ReorderingSeiMessageQueue {
    public interface SeiConsumer {
        void consume(long presentationTimeUs, ParsableByteArray seiBuffer);
    }
}
