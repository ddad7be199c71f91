// Stand-in for the second media library copy's Assertions: state checks.
package L4;

public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
