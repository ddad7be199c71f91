// Stand-in for CameraX's GroupableFeature (feature.GroupableFeature): a named feature a camera may support.
package feature;

import imaging.FeatureGroupRequest;
import impl.CameraInfoEntry;

public class GroupableFeature {
    private final String name;

    public GroupableFeature(String name) {
        this.name = name;
    }

    public boolean isSupported(FeatureGroupRequest request, CameraInfoEntry camera) {
        return camera.supportedFeatures.contains(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
