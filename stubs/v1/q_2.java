// Stand-in for ExoPlayer's FLAC seek map (v1.q_2): holds the metadata and first frame offset.
package v1;

public final class q_2 implements w_2 {
    public final Q3.q_2 a;
    public final long b;

    public q_2(Q3.q_2 metadata, long firstFrameOffset, int kind) {
        this.a = metadata;
        this.b = firstFrameOffset;
    }
}
