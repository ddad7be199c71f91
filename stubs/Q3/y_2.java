// Stand-in for the TrueHD sample rechunker (Q3.y_2): only its creation is used.
package Q3;

public final class y_2 {
    public y_2(int kind) {
    }
}
