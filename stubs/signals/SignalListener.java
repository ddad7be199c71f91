// Stand-in for an int signal listener (signals package).
package signals;

public interface SignalListener {

    void onSignal(int value);
}
