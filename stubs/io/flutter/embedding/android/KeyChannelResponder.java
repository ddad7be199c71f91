// Stand-in for Flutter's KeyChannelResponder (io.flutter.embedding.android): hands the framework's answer to the key callback.
package io.flutter.embedding.android;

public class KeyChannelResponder {
    public static void a(KeyboardManager.Responder.OnKeyEventHandledCallback callback, boolean handled) {
        callback.onKeyEventHandled(handled);
    }
}
