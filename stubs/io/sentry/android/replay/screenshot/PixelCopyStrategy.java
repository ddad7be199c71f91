// Stand-in for Sentry replay's PixelCopyStrategy: records the hierarchy, view and masks it was given, and its closing.
package io.sentry.android.replay.screenshot;

import android.view.View;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import java.util.ArrayList;

public class PixelCopyStrategy {
    public ViewHierarchyNode root;
    public View view;
    public ArrayList<?> masks;
    public boolean closed;

    public static void a(PixelCopyStrategy s, ViewHierarchyNode root, View view) {
        s.root = root;
        s.view = view;
    }

    public static void c(PixelCopyStrategy s, View view, ArrayList<?> masks) {
        s.view = view;
        s.masks = masks;
    }

    public static void d(PixelCopyStrategy s) {
        s.closed = true;
    }
}
