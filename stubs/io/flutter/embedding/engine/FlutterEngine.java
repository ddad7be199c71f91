// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine): holds the Dart executor, plugins and lifecycle listeners; runs no Dart.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    public interface EngineLifecycleListener {
        void onPreEngineRestart();

        void onEngineWillDestroy();
    }

    public final class Plugins {
        public final List<FlutterPlugin> plugins = new ArrayList<>();

        public void add(FlutterPlugin plugin) {
            // A plugin class already registered with this engine is not added a second time.
            for (FlutterPlugin registered : plugins) {
                if (registered.getClass() == plugin.getClass()) {
                    return;
                }
            }
            plugins.add(plugin);
            plugin.onAttachedToEngine(binding);
        }
    }

    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<EngineLifecycleListener> listeners = new ArrayList<>();
    private final Plugins plugins = new Plugins();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public FlutterEngine(Context context) {
        binding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), this);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public void addEngineLifecycleListener(EngineLifecycleListener listener) {
        listeners.add(listener);
    }

    public void restart() {
        for (EngineLifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onPreEngineRestart();
        }
    }

    /**
     * Only notifies listeners and detaches plugins, while Flutter's destroy also shuts down the
     * native engine.
     */
    public void destroy() {
        for (EngineLifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onEngineWillDestroy();
        }
        for (FlutterPlugin plugin : plugins.plugins) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.plugins.clear();
    }

    // Host events (back, permission results, intents...) reach the Dart side on "flutter/activity".
    public void dispatchActivityEvent(String event, Object arguments) {
        new MethodChannel(dartExecutor, "flutter/activity").invokeMethod(event, arguments);
    }
}
