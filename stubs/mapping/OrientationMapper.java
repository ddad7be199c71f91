// Stand-in for mobile_scanner's orientation event mapper (mapping): an orientation as an event map.
package mapping;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import java.util.HashMap;
import java.util.Map;

public final class OrientationMapper {
    public static Map<String, Object> toMap(PlatformChannel.DeviceOrientation orientation) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "orientationChanged");
        map.put("data", orientation.name());
        return map;
    }
}
