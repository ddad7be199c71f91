// Stand-in for a holder of one listener (events).
package events;

public class ListenerHolder {
    public Object listener;
}
