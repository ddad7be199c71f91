// Stand-in for a task posted on a handler (sequential): runs its pending work once unless cancelled first.
package sequential;

import java.util.concurrent.atomic.AtomicReference;

public class HandlerTask implements Runnable {
    public final AtomicReference<Runnable> pendingTask;

    public HandlerTask(Runnable task) {
        pendingTask = new AtomicReference<>(task);
    }

    @Override
    public void run() {
        Runnable task = pendingTask.getAndSet(null);
        if (task != null) {
            task.run();
        }
    }
}
