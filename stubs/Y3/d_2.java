// Stand-in for the second media library copy's OggSeeker (Y3.d_2).
package Y3;

public interface d_2 {
    long b(Q3.i_2 input);

    Q3.u_2 c_4();

    void startSeek(long timeUs);
}
