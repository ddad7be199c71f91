/*
 * Plugin entry point that, on attach, creates a MainMethodCallHandler and binds it to the method
 * channel. It also registers an EngineLifecycleObserver, so an engine restart disposes that
 * handler. On detach it disposes the handler, clears the field and unbinds the channel.
 */
package app.audio.bridge;

import android.content.Context;

import com.ryanheise.just_audio.MainMethodCallHandler;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class JustAudioPlugin implements FlutterPlugin {

    public MainMethodCallHandler handler;
    /**
     * Kept so onDetachedFromEngine can unbind the handler from the same channel object.
     */
    public MethodChannel channel;

    public JustAudioPlugin() { }

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        final Context appContext = binding.getApplicationContext();
        final BinaryMessenger messenger = binding.getBinaryMessenger();

        this.handler = new MainMethodCallHandler(appContext, messenger);
        this.channel = new MethodChannel(messenger, "com.ryanheise.just_audio.methods");
        this.channel.setMethodCallHandler(this.handler);

        FlutterEngine engine = binding.getFlutterEngine();
        engine.addEngineLifecycleListener(new EngineLifecycleObserver(this));
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The handler is disposed before the field is cleared; afterwards handler is null until
        // the next attach.
        this.handler.dispose();
        this.handler = null;
        // Unbinding stops further method calls from reaching the disposed handler.
        this.channel.setMethodCallHandler(null);
    }
}
