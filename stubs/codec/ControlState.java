// Stand-in for a codec flush control (codec): holder count, lock, stored error, shut-down flag and flushes done.
package codec;

public class ControlState {
    public final Object lock = new Object();
    public long counter;
    public boolean released;
    public Exception error;
    public int releases;

    public ControlState(long counter) {
        this.counter = counter;
    }

    public void doRelease() {
        releases++;
    }
}
