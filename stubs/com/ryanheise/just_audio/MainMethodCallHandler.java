// Stand-in for just_audio's MainMethodCallHandler (com.ryanheise.just_audio): a registry of players by id, answering init/disposePlayer/disposeAllPlayers.
package com.ryanheise.just_audio;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class MainMethodCallHandler implements MethodChannel.MethodCallHandler {
    private final BinaryMessenger messenger;
    public final Map<String, AudioPlayer> players = new HashMap<>();

    public MainMethodCallHandler(Context applicationContext, BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String id = call.argument("id");
        switch (call.method) {
            case "init":
                if (players.containsKey(id)) {
                    result.error("Platform player " + id + " already exists", null, null);
                    return;
                }
                // just_audio passes init's audio load configuration and effects arguments to the
                // new player, and they are ignored here.
                players.put(id, new AudioPlayer(messenger, id));
                break;
            case "disposePlayer":
                AudioPlayer player = players.remove(id);
                if (player != null) {
                    player.dispose();
                }
                break;
            case "disposeAllPlayers":
                dispose();
                break;
            default:
                result.notImplemented();
                return;
        }
        result.success(new HashMap<String, Object>());
    }

    public void dispose() {
        for (AudioPlayer player : players.values()) {
            player.dispose();
        }
        players.clear();
    }
}
