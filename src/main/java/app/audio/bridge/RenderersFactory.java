package app.audio.bridge;

import X0.Y_2;
import X0.b0_2;

import android.os.Handler;

import com.ryanheise.just_audio.AudioPlayer;

import t1.q_2;

public final class RenderersFactory implements b0_2 {

    public final AudioPlayer player;

    public RenderersFactory(AudioPlayer player) {
        this.player = player;
    }

    /**
     * Builds the renderer array through AudioPlayer.b for this player. Every listener argument is
     * cast to X0.q_2, so passing a listener of another type throws ClassCastException here.
     */
    @Override
    public final Y_2[] a(
            Handler handler,
            q_2 videoRendererEventListener,
            Z0.g_2 audioRendererEventListener,
            p1.d_2 textRendererOutput,
            h1.b_2 metadataRendererOutput) {
        final X0.q_2 videoListener = (X0.q_2) videoRendererEventListener;
        final X0.q_2 audioListener = (X0.q_2) audioRendererEventListener;
        final X0.q_2 textListener = (X0.q_2) textRendererOutput;
        final X0.q_2 metaListener = (X0.q_2) metadataRendererOutput;
        return AudioPlayer.b(
                this.player,
                handler,
                videoListener,
                audioListener,
                textListener,
                metaListener);
    }
}
