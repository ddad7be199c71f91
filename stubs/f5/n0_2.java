// Stand-in for the second media library copy's parser checks (f5.n0_2).
package f5;

import L3.m0_2;

public final class n0_2 {
    public static void a(String message, boolean expression) throws m0_2 {
        if (!expression) {
            throw new m0_2(message);
        }
    }
}
