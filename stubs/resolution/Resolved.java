// Stand-in for CameraX's resolved feature group result (resolution.Resolved): carries the chosen group.
package resolution;

import featuregroup.ResolvedFeatures;

public final class Resolved extends ResolutionResult {
    public final ResolvedFeatures group;

    public Resolved(ResolvedFeatures group) {
        this.group = group;
    }
}
