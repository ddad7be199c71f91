// Stand-in for a measure state (measure) whose active flag picks a runnable.
package measure;

public final class MeasureState {
    public volatile boolean active;

    public MeasureState(boolean active) {
        this.active = active;
    }
}
