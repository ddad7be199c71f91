// Stand-in for CameraX's OptionsBundle (cameracore.OptionsSnapshot): a frozen copy of a builder's options.
package cameracore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsSnapshot {
    public final Map<Object, Object> values;

    protected OptionsSnapshot(Map<Object, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static OptionsSnapshot from(OptionsBuilder builder) {
        return new OptionsSnapshot(builder.values);
    }
}
