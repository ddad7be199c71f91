// Stand-in for CameraX's executor holder (f5.g0_2): hands out the shared direct executor.
package f5;

import M.a_2;

public final class g0_2 {
    private static final a_2 DIRECT = new a_2();

    public static a_2 a() {
        return DIRECT;
    }
}
