// Stand-in for a camera listener wrapper (camera): holds the wrapped listener.
package camera;

public final class ListenerWrapper {
    public final Object listener;

    public ListenerWrapper(Object listener) {
        this.listener = listener;
    }
}
