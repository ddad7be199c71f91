// Stand-in for Flutter's PlatformViewsController (io.flutter.plugin.platform): keeps overlay views; c removes them.
package io.flutter.plugin.platform;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PlatformViewsController {
    public final List<View> overlayLayerViews = new ArrayList<>();

    public static void c(PlatformViewsController controller) {
        for (View view : controller.overlayLayerViews) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        controller.overlayLayerViews.clear();
    }
}
