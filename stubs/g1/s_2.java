// Stand-in for ExoPlayer's MediaCodecUtil (g1.s_2): the alternative MIME type a codec may decode a format under.
package g1;

import androidx.media3.common.Format;

public final class s_2 {
    public static String b(Format format) {
        return "audio/eac3-joc".equals(format.sampleMimeType) ? "audio/eac3" : null;
    }
}
