// Stand-in for CameraX's core Quirks list (androidx.camera.core.impl): looks a quirk up by its class.
package androidx.camera.core.impl;

import impl.QuirkRegistry;
import java.util.List;

public final class Quirks extends QuirkRegistry {
    public Quirks(List<Object> quirks) {
        super(quirks);
    }
}
