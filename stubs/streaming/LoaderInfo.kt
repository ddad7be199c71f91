// Stand-in for ExoPlayer's RTSP loader wrapper (streaming package): a track's load info, its sample output and load state.
package streaming

import factories.ChannelFactory
import tracks.TrackSink

class LoaderInfo(period: StreamingPeriod, track: LoadInfo.Track, index: Int, channelFactory: ChannelFactory) {

    val loadInfo = LoadInfo(track, index, channelFactory)
    val trackOutput = TrackSink()
    var loading = false
    var canceled = false

    fun startLoading() {
        loading = true
    }

    fun cancelLoad() {
        canceled = true
        loading = false
    }
}
