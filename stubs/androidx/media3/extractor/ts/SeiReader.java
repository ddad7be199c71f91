// Stand-in for ExoPlayer's SeiReader: its track outputs.
package androidx.media3.extractor.ts;

public class SeiReader {
    public Object[] outputs;
}
