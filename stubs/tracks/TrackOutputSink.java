// Stand-in for ExoPlayer's ExtractorOutput (tracks package).
package tracks;

public interface TrackOutputSink {

    TrackSink track(int id, int type);

    void endTracks();

    void seekMap(SeekInfo seekMap);
}
