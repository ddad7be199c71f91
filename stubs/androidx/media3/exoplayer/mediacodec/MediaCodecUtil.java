// Stand-in for ExoPlayer's MediaCodecUtil: the alternative MIME type a codec may decode a format under, and the codec score.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;

public final class MediaCodecUtil {
    public static String getAlternativeCodecMimeType(Format format) {
        return "audio/eac3-joc".equals(format.sampleMimeType) ? "audio/eac3" : null;
    }

    // Scores a codec when sorting codecs.
    public interface ScoreProvider {
        int getScore(Object value);
    }
}
