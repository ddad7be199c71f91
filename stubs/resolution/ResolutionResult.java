// Stand-in for CameraX's feature group resolution result (resolution.ResolutionResult).
package resolution;

public abstract class ResolutionResult {
}
