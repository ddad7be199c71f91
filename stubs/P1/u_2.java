// Stand-in for ExoPlayer's TrackSampleTable (P1.u_2): the track and the per-sample flags.
package P1;

public final class u_2 {
    public final r_2 a;
    public final int[] g;

    public u_2(r_2 track, int[] flags) {
        this.a = track;
        this.g = flags;
    }
}
