/*
 * Completes a Flutter method-call result in one of four ways, chosen by an integer code. Because
 * it is a Runnable, the completion can be handed to any executor or handler and performed later.
 */
package app.audio.bridge;

import com.ryanheise.just_audio.AudioPlayer;

import io.flutter.plugin.common.MethodChannel;

public final class ResultDispatcher implements Runnable {

    public final int code;
    public final MethodChannel.Result result;

    public ResultDispatcher(MethodChannel.Result result, int code) {
        this.code = code;
        this.result = result;
    }

    @Override
    public final void run() {
        // Code 0 completes with an empty map, 1 with null and 2 as aborted. Code 3 and any other
        // value report not implemented; for example, code 7 calls notImplemented.
        switch (this.code) {
            case 0: {
                AudioPlayer.completeWithEmptyMap(this.result);
                break;
            }
            case 1: {
                AudioPlayer.completeWithNull(this.result);
                break;
            }
            case 2: {
                AudioPlayer.completeAborted(this.result);
                return;
            }
            case 3:
            default: {
                this.result.notImplemented();
                break;
            }
        }
    }
}
