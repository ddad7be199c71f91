// Stand-in for a streaming source's playback exception (sourceerrors).
package sourceerrors;

import java.io.IOException;

public class SourceException extends IOException {
    public SourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
