// Stand-in for the second media library copy's ParserException: malformed media data.
package L3;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
