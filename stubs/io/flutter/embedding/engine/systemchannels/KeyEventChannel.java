// Stand-in for Flutter's KeyEventChannel (io.flutter.embedding.engine.systemchannels): only its response-handler type.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
