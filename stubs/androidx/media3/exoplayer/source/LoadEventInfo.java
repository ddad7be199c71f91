// Stand-in for ExoPlayer's LoadEventInfo.
package androidx.media3.exoplayer.source;

public class LoadEventInfo {
}
