// Stand-in for the second media library copy's ParserException (L3.m0_2): malformed media data.
package L3;

import java.io.IOException;

public class m0_2 extends IOException {
    public m0_2(String message) {
        super(message);
    }
}
