// Stand-in for ExoPlayer's RtspPlaybackException (media package).
package media;

import java.io.IOException;

public final class StreamingException extends IOException {

    public StreamingException(String message, Throwable cause) {
        super(message, cause);
    }

    public StreamingException(Throwable cause) {
        super(cause);
    }
}
