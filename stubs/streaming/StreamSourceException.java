// Stand-in for a streaming source's restartable playback exception (streaming).
package streaming;

import sourceerrors.SourceException;

public class StreamSourceException extends SourceException {
    public StreamSourceException(String message) {
        super(message, null);
    }
}
