// Stand-in for CameraX's forwarding image listener (listener.ForwardingListener): passes availability on as coming from its owner.
package listener;

import imaging.ImageSource;
import impl.ImageAvailableListener;

public final class ForwardingListener implements ImageAvailableListener {
    private final ImageSource owner;
    private final ImageAvailableListener target;

    public ForwardingListener(int kind, ImageSource owner, ImageAvailableListener target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onImageAvailable(ImageSource source) {
        target.onImageAvailable(owner);
    }
}
