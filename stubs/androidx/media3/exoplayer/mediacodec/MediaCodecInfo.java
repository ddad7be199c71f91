// Stand-in for ExoPlayer's MediaCodecInfo: a codec's MIME type and its own format check.
package androidx.media3.exoplayer.mediacodec;

import Q0.o_2;
import java.util.function.Predicate;

public class MediaCodecInfo {
    public final String mimeType;
    private final Predicate<o_2> check;

    public MediaCodecInfo(String mimeType, Predicate<o_2> check) {
        this.mimeType = mimeType;
        this.check = check;
    }

    public boolean isCodecProfileAndLevelSupported(o_2 format, boolean checkPerformanceCapabilities) {
        return check.test(format);
    }
}
