// Stand-in for CameraX's MutableOptionsBundle (cameracore.OptionsBuilder): options put by key, later ones replacing earlier.
package cameracore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionsBuilder {
    final Map<Object, Object> values = new LinkedHashMap<>();

    public static OptionsBuilder create() {
        return new OptionsBuilder();
    }

    public void insertOption(Object option, Object value) {
        values.put(option, value);
    }
}
