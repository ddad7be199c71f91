// Stand-in for a posted player task (C0.PlayerTask): kind 19 tells the renderer's player that playback had stalled.
package C0;

import app.audio.bridge.ObserverRenderer;

public final class PlayerTask implements Runnable {
    public final Object target;
    public final int kind;

    public PlayerTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((ObserverRenderer) target).player.stalls++;
        }
    }
}
