// Stand-in for ExoPlayer's extractor helpers (v1.a_2): parser checks and handing a timed buffer to track outputs.
package v1;

import Q0.F_2;
import T0.o_2;

public final class a_2 {
    public static void e(String message, boolean expression) throws F_2 {
        if (!expression) {
            throw new F_2(message);
        }
    }

    // Each output gets the buffer's remaining bytes as one sample at timeUs.
    public static void f(long timeUs, o_2 data, C_2[] outputs) {
        int start = data.b;
        int size = data.a();
        for (C_2 output : outputs) {
            data.H(start);
            output.d(data, size, 0);
            output.e(timeUs, 1, size, 0);
        }
    }
}
