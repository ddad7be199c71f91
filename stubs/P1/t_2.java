// Stand-in for ExoPlayer's TrackFragment (P1.t_2): the per-fragment run lengths, sync and encryption tables.
package P1;

import androidx.media3.common.util.ParsableByteArray;

public final class t_2 {
    public int c;
    public int[] f;
    public boolean[] i;
    public boolean j;
    public boolean[] k;
    public boolean l;
    public long m;
    public boolean n;
    public f_2 o;
    public s_2 p;
    public ParsableByteArray q;

    public t_2(int sampleCount) {
        this.c = sampleCount;
    }
}
