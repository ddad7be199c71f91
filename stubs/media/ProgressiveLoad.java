// Stand-in for an one-shot load (media package), like a time-sync loader: reports completion or an error to its callback.
package media;

import java.io.IOException;

public final class ProgressiveLoad {

    public final Callback callback;
    public boolean completed;

    public ProgressiveLoad(Callback callback) {
        this.callback = callback;
    }

    public void complete() {
        completed = true;
    }

    public interface Callback {
        void onError(IOException error);
    }
}
