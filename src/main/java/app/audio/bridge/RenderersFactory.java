/*
 * Supplies ExoPlayer renderers for one AudioPlayer by handing the player and the callback
 * arguments to AudioPlayer.buildRenderers.
 */
package app.audio.bridge;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.ExoPlayerImpl;

import android.os.Handler;

import com.ryanheise.just_audio.AudioPlayer;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RenderersFactory implements androidx.media3.exoplayer.RenderersFactory {

    /**
     * Fixes which AudioPlayer every renderer array built by this factory belongs to.
     */
    public final AudioPlayer player;

    public RenderersFactory(AudioPlayer player) {
        this.player = player;
    }

    /**
     * Builds the renderer array through AudioPlayer.buildRenderers for this player. Every listener argument is
     * cast to ExoPlayerImpl.ComponentListener, so passing a listener of another type throws
     * ClassCastException here.
     */
    @Override
    public final Renderer[] createRenderers(
            Handler handler,
            VideoRendererEventListener videoRendererEventListener,
            androidx.media3.exoplayer.audio.AudioRendererEventListener audioRendererEventListener,
            androidx.media3.exoplayer.text.TextOutput textRendererOutput,
            androidx.media3.exoplayer.metadata.MetadataOutput metadataRendererOutput) {
        // The handler is passed through unchanged, and the array that buildRenderers returns goes
        // straight back to the caller. The casts are the only conversion applied to the listeners,
        // so this factory works only where the player supplies ComponentListener objects for all
        // four listener arguments.
        return AudioPlayer.buildRenderers(
                this.player,
                handler,
                (ExoPlayerImpl.ComponentListener) videoRendererEventListener,
                (ExoPlayerImpl.ComponentListener) audioRendererEventListener,
                (ExoPlayerImpl.ComponentListener) textRendererOutput,
                (ExoPlayerImpl.ComponentListener) metadataRendererOutput);
    }
}
