// Stand-in for ExoPlayer's OggSeeker (Q1.g_2): reads the next seek position, builds the seek map, starts a seek.
package Q1;

public interface g_2 {
    long f(v1.j_2 input);

    v1.w_2 c();

    void d(long timeUs);
}
