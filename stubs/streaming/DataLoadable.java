// Stand-in for ExoPlayer's RTSP RtpDataLoadable (streaming package): loads a track over a data channel.
package streaming;

import factories.ChannelFactory;
import loader.LoadTask;

public final class DataLoadable implements LoadTask {

    public final LoadInfo.Track trackInfo;
    public final ChannelFactory channelFactory;

    public DataLoadable(LoadInfo.Track trackInfo, ChannelFactory channelFactory) {
        this.trackInfo = trackInfo;
        this.channelFactory = channelFactory;
    }
}
