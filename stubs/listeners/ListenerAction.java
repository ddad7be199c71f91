// Stand-in for ExoPlayer's ListenerSet.Event (listeners).
package listeners;

public interface ListenerAction {
    void invoke(Object listener);
}
