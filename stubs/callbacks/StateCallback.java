// Stand-in for a library state callback type (callbacks).
package callbacks;

public interface StateCallback {
}
