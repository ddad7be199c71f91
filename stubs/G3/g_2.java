// Stand-in for a single-character matcher (G3.g_2): matches the one character it was made for.
package G3;

public final class g_2 {
    public final char a;

    private g_2(char c) {
        this.a = c;
    }

    public static g_2 l(char c) {
        return new g_2(c);
    }
}
