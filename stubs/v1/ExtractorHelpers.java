// Stand-in for ExoPlayer's extractor helpers: parser checks and handing a timed buffer to track outputs.
package v1;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

public final class ExtractorHelpers {
    public static void checkContainerInput(String message, boolean expression) throws ParserException {
        if (!expression) {
            throw new ParserException(message);
        }
    }

    // Each output gets the buffer's remaining bytes as one sample at timeUs.
    public static void consume(long timeUs, ParsableByteArray data, TrackOutput[] outputs) {
        int start = data.position;
        int size = data.bytesLeft();
        for (TrackOutput output : outputs) {
            data.setPosition(start);
            output.sampleData(data, size, 0);
            output.sampleMetadata(timeUs, 1, size, 0);
        }
    }
}
