// Stand-in for a streaming media period (streaming): preparation, errors, tracks and restart state.
package streaming;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sourceerrors.SourceException;

public class StreamPeriod {
    public static final class Client {
        public int state;
    }

    public final Handler handler;
    public final Client client = new Client();
    public final List<StreamTrack> tracks = new ArrayList<>();
    public boolean prepared;
    public boolean restarted;
    public int restartCount;
    public int bindRetryCount;
    public long pendingSeek;
    public IOException preparationError;
    public SourceException playbackError;

    public StreamPeriod(Handler handler) {
        this.handler = handler;
    }

    public long pendingSeekPosition() {
        return pendingSeek;
    }

    public static void restart(StreamPeriod period) {
        period.restarted = true;
        period.restartCount++;
    }
}
