// Stand-in for a counter of pending releases (sync): finishes when the count reaches zero.
package sync;

public class ReleaseCounter {
    public final Object lock = new Object();
    public long pendingCount;
    public boolean released;
    public boolean finished;
    public Throwable error;

    public ReleaseCounter(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void finish() {
        finished = true;
    }
}
