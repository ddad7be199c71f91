// Stand-in for ExoPlayer's Format (androidx.media3.common.Format): its sample MIME type.
package androidx.media3.common;

public class Format {
    public String sampleMimeType;
}
