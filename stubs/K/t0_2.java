// Stand-in for CameraX's core Quirks list (K.t0_2): looks a quirk up by its class.
package K;

import impl.QuirkRegistry;
import java.util.List;

public final class t0_2 extends QuirkRegistry {
    public t0_2(List<Object> quirks) {
        super(quirks);
    }
}
