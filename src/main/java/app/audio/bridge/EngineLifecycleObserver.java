/*
 * Disposes the owning plugin's method-call handler when the Flutter engine is about to restart;
 * engine destruction is ignored here.
 */
package app.audio.bridge;

import io.flutter.embedding.engine.FlutterEngine;

public final class EngineLifecycleObserver implements FlutterEngine.EngineLifecycleListener {

    public final JustAudioPlugin owner;

    public EngineLifecycleObserver(JustAudioPlugin owner) {
        this.owner = owner;
    }

    @Override
    public void onPreEngineRestart() {
        owner.handler.dispose();
    }

    @Override
    public void onEngineWillDestroy() { }
}
