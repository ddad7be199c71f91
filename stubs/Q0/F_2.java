// Stand-in for ExoPlayer's ParserException (Q0.F_2): malformed media data.
package Q0;

import java.io.IOException;

public class F_2 extends IOException {
    public F_2(String message) {
        super(message);
    }
}
