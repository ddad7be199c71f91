// Stand-in for just_audio's AudioPlayer (com.ryanheise.just_audio): one player's event channel, handler and state; builds its observer renderer. Plays nothing.
package com.ryanheise.just_audio;

import android.os.Handler;
import android.os.Looper;

import app.audio.bridge.BroadcastSink;
import app.audio.bridge.ObserverRenderer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.Renderer;

import player.FragmentTransitionSet;

public class AudioPlayer {
    public final BroadcastSink eventChannel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object exoPlayer;
    public int currentIndex;
    public int stalls;
    public boolean disposed;

    public AudioPlayer(BinaryMessenger messenger, String id) {
        // Only the events channel is opened, while just_audio's player also opens its methods and
        // data channels.
        this.eventChannel = new BroadcastSink(messenger, "com.ryanheise.just_audio.events." + id);
    }

    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        exoPlayer = null;
        disposed = true;
    }

    // Pending-result completions: done (empty map), no value, aborted.
    public static void completeWithEmptyMap(MethodChannel.Result result) {
        result.success(new HashMap<String, Object>());
    }

    public static void completeWithNull(MethodChannel.Result result) {
        result.success(null);
    }

    public static void completeAborted(MethodChannel.Result result) {
        result.error("abort", "Loading interrupted", null);
    }

    public static Renderer[] buildRenderers(AudioPlayer player, Handler handler, ExoPlayerImpl.ComponentListener video, ExoPlayerImpl.ComponentListener audio,
            ExoPlayerImpl.ComponentListener text, ExoPlayerImpl.ComponentListener metadata) {
        // The handler and listeners are ignored and only an ObserverRenderer is built, unlike
        // ExoPlayer's renderer factories.
        return new Renderer[] {new ObserverRenderer(player)};
    }

    public static int getCurrentIndex(AudioPlayer player) {
        return player.currentIndex;
    }

    public static Handler getHandler(AudioPlayer player) {
        return player.handler;
    }

    public static Object getPlayer(AudioPlayer player) {
        return player.exoPlayer;
    }

    public static void updateCurrentIndex(AudioPlayer player) {
        player.currentIndex = ((FragmentTransitionSet) player.exoPlayer).getCurrentIndex();
        // Only currentIndex is sent, while just_audio's events also carry processing state,
        // positions and duration.
        Map<String, Object> event = new HashMap<>();
        event.put("currentIndex", player.currentIndex);
        player.eventChannel.success(event);
    }
}
