// Stand-in for Flutter's EventChannel (io.flutter.plugin.common): "listen"/"cancel" calls from the Dart side; events go back as [value], [code, message, details], or null at end.
package io.flutter.plugin.common;

import java.util.Arrays;

public final class EventChannel {
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    private final BinaryMessenger messenger;
    private final String name;
    private EventSink active;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            if (active != null) {
                active = null;
                // Before a repeated listen, Flutter passes null to onCancel, but this stub passes
                // the listen arguments.
                handler.onCancel(call.arguments);
            }
            if ("listen".equals(call.method)) {
                active = new EventSink() {
                    public void success(Object event) {
                        send(this, Arrays.asList(event));
                    }

                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        send(this, Arrays.asList(errorCode, errorMessage, errorDetails));
                    }

                    public void endOfStream() {
                        send(this, null);
                    }
                };
                handler.onListen(call.arguments, active);
            }
            if (reply != null) {
                // This stub replies success even when no stream was active or the method is
                // unknown, while Flutter replies an error or null there.
                reply.reply(Arrays.asList((Object) null));
            }
        });
    }

    private void send(EventSink sink, Object envelope) {
        // A sink left behind by a cancel sends nothing more.
        if (sink == active) {
            messenger.send(name, envelope, null);
        }
    }
}
