// Stand-in for ExoPlayer's TrackFragment: the per-fragment run lengths, sync and encryption tables.
package androidx.media3.extractor.mp4;

import androidx.media3.common.util.ParsableByteArray;

public final class TrackFragment {
    public int trunCount;
    public int[] trunLength;
    public boolean[] sampleIsSyncFrameTable;
    public boolean definesEncryptionData;
    public boolean[] sampleHasSubsampleEncryptionTable;
    public boolean sampleEncryptionDataNeedsFill;
    public long nextFragmentDecodeTime;
    public boolean nextFragmentDecodeTimeIncludesMoov;
    public DefaultSampleValues header;
    public TrackEncryptionBox trackEncryptionBox;
    /**
     * Starts null here, unlike ExoPlayer, which creates an empty ParsableByteArray up front.
     */
    public ParsableByteArray sampleEncryptionData;

    public TrackFragment(int trunCount) {
        this.trunCount = trunCount;
    }
}
