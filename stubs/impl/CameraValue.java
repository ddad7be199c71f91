// Stand-in for a CameraX result value (impl.CameraValue): any value a result wraps; it prints as itself.
package impl;

public interface CameraValue {
}
