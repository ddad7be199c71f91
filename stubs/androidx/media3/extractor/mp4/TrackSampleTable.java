// Stand-in for ExoPlayer's TrackSampleTable: the track and the per-sample flags.
package androidx.media3.extractor.mp4;

public final class TrackSampleTable {
    public final Track track;
    public final int[] flags;

    public TrackSampleTable(Track track, int[] flags) {
        this.track = track;
        this.flags = flags;
    }
}
