// Stand-in for an obfuscated int signal listener (signals package).
package signals;

public interface SignalListener {

    void onSignal(int value);
}
