// Stand-in for CameraX's feature group validation (util.FeatureGroupChecks): a group larger than the camera runs together is refused.
package util;

import featuregroup.ResolvedFeatures;
import image.ConfigurationException;
import imaging.FeatureGroupRequest;
import impl.CameraInfoEntry;

public final class FeatureGroupChecks {
    public static void validate(CameraInfoEntry camera, FeatureGroupRequest request, ResolvedFeatures group)
            throws ConfigurationException {
        if (group.features.size() > camera.maxGroupSize) {
            throw new ConfigurationException("Feature group " + group.features + " exceeds " + camera.maxGroupSize);
        }
    }
}
