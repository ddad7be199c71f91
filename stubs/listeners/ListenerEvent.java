// Stand-in for a listener event of the player (listeners): an event code.
package listeners;

public class ListenerEvent {
    public final int code;

    public ListenerEvent(int code) {
        this.code = code;
    }
}
