// Stand-in for ExoPlayer's RTSP RtpLoadInfo (streaming package): a track and the loadable that loads it.
package streaming;

import android.net.Uri;
import factories.ChannelFactory;

public final class LoadInfo {

    public final Track track;
    public final DataLoadable loadable;

    public LoadInfo(Track track, int index, ChannelFactory channelFactory) {
        this.track = track;
        loadable = new DataLoadable(track, channelFactory);
    }

    public static final class Track {

        public final Uri uri;

        public Track(Uri uri) {
            this.uri = uri;
        }
    }
}
