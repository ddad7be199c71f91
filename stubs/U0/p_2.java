// Stand-in for ExoPlayer's timed-buffer consumer (U0.p_2): takes a buffer with its presentation time.
package U0;

import T0.o_2;

public interface p_2 {
    void c(long timeUs, o_2 data);
}
