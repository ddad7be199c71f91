// Stand-in for CameraX's feature group session config (imaging.FeatureGroupRequest): required features and use cases.
package imaging;

import feature.GroupableFeature;
import java.util.List;
import java.util.Set;

public final class FeatureGroupRequest {
    public final Set<GroupableFeature> requiredFeatures;
    public final List<Object> useCases;

    public FeatureGroupRequest(Set<GroupableFeature> requiredFeatures, List<Object> useCases) {
        this.requiredFeatures = requiredFeatures;
        this.useCases = useCases;
    }
}
