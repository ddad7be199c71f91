// Stand-in for ExoPlayer's MediaLoadData: its data type.
package androidx.media3.exoplayer.source;

public class MediaLoadData {
    public Object dataType;
}
