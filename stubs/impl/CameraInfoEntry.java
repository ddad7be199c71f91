// Stand-in for CameraX's CameraInfoInternal (impl.CameraInfoEntry): the features a camera supports and how many it runs together.
package impl;

import feature.GroupableFeature;
import java.util.Set;

public final class CameraInfoEntry {
    public final Set<GroupableFeature> supportedFeatures;
    public final int maxGroupSize;

    public CameraInfoEntry(Set<GroupableFeature> supportedFeatures, int maxGroupSize) {
        this.supportedFeatures = supportedFeatures;
        this.maxGroupSize = maxGroupSize;
    }
}
