// Stand-in for CameraX's CaptureConfig.Builder (capture.CaptureConfigBuilder): collects a template, surfaces and options.
package capture;

import cameracore.CaptureConfigSnapshot;
import cameracore.OptionsBuilder;
import cameracore.OptionsSnapshot;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CaptureConfigBuilder {
    public int templateType;
    public final Set<Object> surfaces = new LinkedHashSet<>();
    private final OptionsBuilder options = OptionsBuilder.create();

    public void addImplementationOptions(OptionsSnapshot more) {
        more.values.forEach(options::insertOption);
    }

    public CaptureConfigSnapshot build() {
        // Carries only the template, surfaces and options, while CameraX's CaptureConfig also
        // keeps capture callbacks and tags.
        return new CaptureConfigSnapshot(templateType, new ArrayList<>(surfaces), OptionsSnapshot.from(options));
    }
}
