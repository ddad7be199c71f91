// Stand-in for CameraX's CaptureConfig (cameracore.CaptureConfigSnapshot): a template, its surfaces and options.
package cameracore;

import java.util.List;

public final class CaptureConfigSnapshot {
    public final int templateType;
    public final List<Object> surfaces;
    public final OptionsSnapshot implementationOptions;

    public CaptureConfigSnapshot(int templateType, List<Object> surfaces, OptionsSnapshot implementationOptions) {
        this.templateType = templateType;
        this.surfaces = surfaces;
        this.implementationOptions = implementationOptions;
    }
}
