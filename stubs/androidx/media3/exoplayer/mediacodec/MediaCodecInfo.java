// Stand-in for ExoPlayer's MediaCodecInfo: a codec's MIME type and its own format check.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;
import java.util.function.Predicate;

public class MediaCodecInfo {
    public final String mimeType;
    private final Predicate<Format> check;

    public MediaCodecInfo(String mimeType, Predicate<Format> check) {
        this.mimeType = mimeType;
        this.check = check;
    }

    public boolean isCodecProfileAndLevelSupported(Format format, boolean checkPerformanceCapabilities) {
        return check.test(format);
    }
}
