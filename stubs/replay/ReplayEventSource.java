// Stand-in for a replay screen event (replay): its id and optional screenshot.
package replay;

public final class ReplayEventSource {
    private final Object id;
    private final Object element;

    public ReplayEventSource(Object id, Object element) {
        this.id = id;
        this.element = element;
    }

    public Object getId() {
        return id;
    }

    public Object getElement() {
        return element;
    }
}
