// Stand-in for ExoPlayer's playback info update (player): acks, discontinuity and the new position.
package player;

public class TransitionUpdate {
    public final int acks;
    public final boolean hasDiscontinuity;
    public final int reason;
    public final PeriodPosition newPosition;

    public TransitionUpdate(int acks, boolean hasDiscontinuity, int reason, PeriodPosition newPosition) {
        this.acks = acks;
        this.hasDiscontinuity = hasDiscontinuity;
        this.reason = reason;
        this.newPosition = newPosition;
    }
}
