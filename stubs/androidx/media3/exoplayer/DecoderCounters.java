// Stand-in for ExoPlayer's DecoderCounters: dropped and rendered output buffer counts.
package androidx.media3.exoplayer;

public class DecoderCounters {
    public int droppedBufferCount;
    public int renderedOutputBufferCount;
}
