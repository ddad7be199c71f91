// Stand-in for ExoPlayer's MediaCodecInfo (g1.k_2): a codec's MIME type and its own format check.
package g1;

import Q0.o_2;
import java.util.function.Predicate;

public class k_2 {
    public final String b;
    private final Predicate<o_2> check;

    public k_2(String b, Predicate<o_2> check) {
        this.b = b;
        this.check = check;
    }

    public boolean c(o_2 format, boolean strict) {
        return check.test(format);
    }
}
