// Stand-in for ExoPlayer's MediaCodecUtil: the alternative MIME type a codec may decode a format under, and the codec score.
package androidx.media3.exoplayer.mediacodec;

import Q0.o_2;

public final class MediaCodecUtil {
    public static String getAlternativeCodecMimeType(o_2 format) {
        return "audio/eac3-joc".equals(format.n) ? "audio/eac3" : null;
    }

    // Scores a codec when sorting codecs.
    public interface ScoreProvider {
        int getScore(Object value);
    }
}
