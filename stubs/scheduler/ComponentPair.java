// Stand-in for an injected factory's inputs (scheduler.ComponentPair): the source and layout listener to pair.
package scheduler;

public final class ComponentPair {
    public final Object source;
    public final Object layoutListener;

    public ComponentPair(Object source, Object layoutListener) {
        this.source = source;
        this.layoutListener = layoutListener;
    }
}
