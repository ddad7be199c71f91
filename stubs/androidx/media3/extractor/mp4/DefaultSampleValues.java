// Stand-in for ExoPlayer's fragment DefaultSampleValues: the sample description index.
package androidx.media3.extractor.mp4;

public final class DefaultSampleValues {
    public final int sampleDescriptionIndex;

    public DefaultSampleValues(int sampleDescriptionIndex) {
        this.sampleDescriptionIndex = sampleDescriptionIndex;
    }
}
