// Stand-in for ExoPlayer's Assertions (T0.j_2): state checks.
package T0;

public final class j_2 {
    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
