// Stand-in for CameraX's device quirks loader (A): turns quirk settings into the quirk list.
package A;

import java.util.ArrayList;
import java.util.List;

public final class DeviceQuirksLoader {
    public DeviceQuirksLoader(int kind) {
    }

    public List<Object> loadQuirks(List<Object> settings) {
        return new ArrayList<>(settings);
    }
}
