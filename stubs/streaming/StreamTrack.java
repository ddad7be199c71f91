// Stand-in for one track of a streaming period (streaming): its loadable and whether its load was cancelled.
package streaming;

import loader.Loadable;

public class StreamTrack {
    public static final class LoadInfo {
        public final Loadable loadable;

        LoadInfo(Loadable loadable) {
            this.loadable = loadable;
        }
    }

    public final LoadInfo loadInfo;
    public boolean canceled;

    public StreamTrack(Loadable loadable) {
        loadInfo = new LoadInfo(loadable);
    }

    public void cancelLoad() {
        canceled = true;
    }
}
