// Stand-in for a state listener (session package).
package session;

public interface StateListener {

    void onStateUpdate(Object state);
}
