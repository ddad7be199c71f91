// Stand-in for the second media library copy's Assertions (L4.a_2): state checks.
package L4;

public final class a_2 {
    public static void l(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
