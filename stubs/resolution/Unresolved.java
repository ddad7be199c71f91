// Stand-in for CameraX's unresolved feature group result (resolution.Unresolved): no group fits.
package resolution;

public final class Unresolved extends ResolutionResult {
    public static final Unresolved INSTANCE = new Unresolved();

    private Unresolved() {
    }
}
