// Stand-in for ExoPlayer's MediaCodecInfo (g1.k_2): a codec's MIME type and its own format check.
package g1;

import androidx.media3.common.Format;
import java.util.function.Predicate;

public class k_2 {
    public final String b;
    private final Predicate<Format> check;

    public k_2(String b, Predicate<Format> check) {
        this.b = b;
        this.check = check;
    }

    public boolean c(Format format, boolean strict) {
        return check.test(format);
    }
}
