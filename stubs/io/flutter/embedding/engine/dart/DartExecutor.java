// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart): the app-side messenger; `dart` is the Dart side's messenger, kept apart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }

    private final Map<String, BinaryMessageHandler> appHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
    public DartEntrypoint entrypoint;

    // The Dart side (a test, the launcher): sends to the app's handlers, registers its own, listens to event channels.
    public final BinaryMessenger dart = new BinaryMessenger() {
        public void send(String channel, Object message, BinaryReply callback) {
            deliver(appHandlers.get(channel), message, callback);
        }

        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            put(dartHandlers, channel, handler);
        }
    };

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        // Only records the entrypoint and runs no Dart, and a second call overwrites it, while
        // Flutter's executor ignores a call once it is running.
        this.entrypoint = entrypoint;
    }

    public BinaryMessenger getBinaryMessenger() {
        // Returns the executor itself, while Flutter hands out a separate wrapper object, so
        // identity checks differ.
        return this;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        deliver(dartHandlers.get(channel), message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        put(appHandlers, channel, handler);
    }

    public void listen(String channel, Object arguments, EventChannel.EventSink sink) {
        dart.setMessageHandler(channel, (message, reply) -> {
            List<?> envelope = (List<?>) message;
            if (envelope == null) {
                sink.endOfStream();
            } else if (envelope.size() == 1) {
                sink.success(envelope.get(0));
            } else {
                sink.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
            }
        });
        dart.send(channel, new MethodCall("listen", arguments), null);
    }

    public void cancel(String channel, Object arguments) {
        dart.send(channel, new MethodCall("cancel", arguments), null);
        dart.setMessageHandler(channel, null);
    }

    private static void put(Map<String, BinaryMessageHandler> handlers, String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static void deliver(BinaryMessageHandler handler, Object message, BinaryReply callback) {
        if (handler != null) {
            handler.onMessage(message, callback == null ? r -> { } : callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }
}
