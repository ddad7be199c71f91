// Stand-in for an obfuscated state listener (session package).
package session;

public interface StateListener {

    void onStateUpdate(Object state);
}
