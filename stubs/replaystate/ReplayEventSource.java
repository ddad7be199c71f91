// Stand-in for a replay frame event (replaystate): its id and optional frame.
package replaystate;

public final class ReplayEventSource {
    private final Object id;
    private final Object frame;

    public ReplayEventSource(Object id, Object frame) {
        this.id = id;
        this.frame = frame;
    }

    public Object getId() {
        return id;
    }

    public Object getFrame() {
        return frame;
    }
}
