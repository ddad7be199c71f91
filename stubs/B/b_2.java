// Stand-in for CameraX's DeviceQuirks settings observer (B.b_2): on each settings value it reloads the quirks into Bootstrap.instance.
package B;

import K.t0_2;
import app.bootstrap.Bootstrap;
import java.util.List;
import java.util.function.Consumer;

public final class b_2 implements Consumer<List<Object>> {
    private final A.b_2 loader;

    public b_2(A.b_2 loader, int kind) {
        this.loader = loader;
    }

    @Override
    public void accept(List<Object> settings) {
        Bootstrap.instance = new t0_2(loader.a(settings));
    }
}
