// Stand-in for the FLAC seek table (Q3.p_2): the sorted seek-point positions.
package Q3;

public final class p_2 {
    public final long[] a;

    public p_2(long[] points) {
        this.a = points;
    }
}
