// Stand-in for the second media library copy's FLAC seek map (Q3.o_2): holds the metadata and first frame offset.
package Q3;

public final class o_2 implements u_2 {
    public final q_2 a;
    public final long b;

    public o_2(q_2 metadata, long firstFrameOffset) {
        this.a = metadata;
        this.b = firstFrameOffset;
    }
}
