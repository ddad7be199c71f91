package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

// What the app's build would generate: registers the project's Flutter plugins with the engine.
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new app.audio.bridge.JustAudioPlugin());
    }
}
