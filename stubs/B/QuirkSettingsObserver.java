// Stand-in for CameraX's DeviceQuirks settings observer (B): on each settings value it reloads the quirks into Bootstrap.instance.
package B;

import A.DeviceQuirksLoader;
import androidx.camera.core.impl.Quirks;
import app.bootstrap.Bootstrap;
import java.util.List;
import java.util.function.Consumer;

public final class QuirkSettingsObserver implements Consumer<List<Object>> {
    private final DeviceQuirksLoader loader;

    public QuirkSettingsObserver(DeviceQuirksLoader loader, int kind) {
        this.loader = loader;
    }

    @Override
    public void accept(List<Object> settings) {
        Bootstrap.instance = new Quirks(loader.loadQuirks(settings));
    }
}
