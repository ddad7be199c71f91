// Stand-in for CameraX's camera2 DeviceQuirks (devicequirks.QuirkSettings): the device's quirks, none on the host.
package devicequirks;

import impl.QuirkRegistry;
import java.util.Collections;

public final class QuirkSettings {
    public static QuirkRegistry quirks = new QuirkRegistry(Collections.emptyList());
}
