// Stand-in for Flutter's KeyboardManager (io.flutter.embedding.android): only the responder callback type.
package io.flutter.embedding.android;

public class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean canHandleEvent);
        }
    }
}
