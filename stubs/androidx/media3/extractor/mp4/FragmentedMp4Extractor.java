// Stand-in for ExoPlayer's fragmented-MP4 extractor: holds its caption track outputs.
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.TrackOutput;

public final class FragmentedMp4Extractor {
    public final TrackOutput[] ceaTrackOutputs;

    public FragmentedMp4Extractor(TrackOutput[] outputs) {
        this.ceaTrackOutputs = outputs;
    }
}
