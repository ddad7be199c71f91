// Stand-in for CameraX's ResolvedFeatureGroup (featuregroup.ResolvedFeatures): the chosen set of features.
package featuregroup;

import feature.GroupableFeature;
import java.util.Set;

public final class ResolvedFeatures {
    public final Set<GroupableFeature> features;

    public ResolvedFeatures(Set<GroupableFeature> features) {
        this.features = features;
    }
}
