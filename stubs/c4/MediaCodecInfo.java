// Stand-in for the second media library copy's MediaCodecInfo (c4.MediaCodecInfo): checks a format, or throws DecoderQueryException when it cannot.
package c4;

import L3.Format;

public interface MediaCodecInfo {
    boolean isFormatSupported(Format format) throws DecoderQueryException;
}
