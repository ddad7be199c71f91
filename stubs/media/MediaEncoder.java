// Stand-in for a media encoder (media): holds the codec it encodes with, when one is present.
package media;

import android.media.MediaCodec;

public class MediaEncoder {
    public static final class CodecHolder {
        public MediaCodec codec;
    }

    public final CodecHolder codecHolder = new CodecHolder();
}
