// Stand-in for ExoPlayer's extractor helpers (v1.a_2): parser checks and handing a timed buffer to track outputs.
package v1;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;

public final class a_2 {
    public static void e(String message, boolean expression) throws ParserException {
        if (!expression) {
            throw new ParserException(message);
        }
    }

    // Each output gets the buffer's remaining bytes as one sample at timeUs.
    public static void f(long timeUs, ParsableByteArray data, C_2[] outputs) {
        int start = data.position;
        int size = data.bytesLeft();
        for (C_2 output : outputs) {
            data.setPosition(start);
            output.d(data, size, 0);
            output.e(timeUs, 1, size, 0);
        }
    }
}
