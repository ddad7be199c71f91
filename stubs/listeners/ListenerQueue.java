// Stand-in for Play Core's task listener queue (listeners): listeners waiting for a task, flushed once it completes.
package listeners;

import tasks.CompletableTask;
import tasks.ExecutorListener;

import java.util.ArrayDeque;

public class ListenerQueue {
    private final ArrayDeque<ExecutorListener> queue = new ArrayDeque<>();

    public synchronized void add(ExecutorListener listener) {
        queue.add(listener);
    }

    public void flush(CompletableTask task) {
        ExecutorListener listener;
        while ((listener = poll()) != null) {
            listener.onComplete(task);
        }
    }

    private synchronized ExecutorListener poll() {
        return queue.poll();
    }
}
