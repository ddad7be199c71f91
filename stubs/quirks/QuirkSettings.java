// Stand-in for CameraX's camera2 DeviceQuirks (quirks.QuirkSettings): the device's quirks, none on the host.
package quirks;

import impl.QuirkRegistry;
import java.util.Collections;

public final class QuirkSettings {
    public static QuirkRegistry registry = new QuirkRegistry(Collections.emptyList());
}
