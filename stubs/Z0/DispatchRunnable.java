// Stand-in for a multi-kind dispatcher runnable: the font callback has no listener to notify here.
package Z0;

public final class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
