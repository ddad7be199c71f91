// Stand-in for Guava's SequentialExecutor (sequential): queues tasks and drains them one at a time on its executor.
package sequential;

import app.drawer.DrawerTaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SequentialRunner implements Executor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public WorkerState workerState = WorkerState.IDLE;
    public long workerRunCount;
    private final Executor executor;

    public SequentialRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (workerState == WorkerState.RUNNING) {
                return;
            }
        }
        executor.execute(new DrawerTaskRunnable(this, 6));
    }
}
