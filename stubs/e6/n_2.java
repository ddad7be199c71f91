// Stand-in for the camera plugin's surface producer callback (e6.n_2): bound to its surface request.
package e6;

import E.z0_2;
import io.flutter.view.TextureRegistry;

public class n_2 implements TextureRegistry.SurfaceProducer.Callback {
    public final z0_2 request;

    public n_2(z0_2 request) {
        this.request = request;
    }
}
