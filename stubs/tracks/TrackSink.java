// Stand-in for ExoPlayer's SampleQueue (tracks package): keeps the latest sample time queued.
package tracks;

public final class TrackSink {

    public long largestQueuedTimestampUs;
}
