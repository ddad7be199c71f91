// Stand-in for Play Core's task (tasks): completes once with a result or an exception and then calls its listeners.
package tasks;

import listeners.ListenerQueue;

public class CompletableTask {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    private boolean complete;
    public Object result;
    public Exception exception;

    public void setResult(Object value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        listenerQueue.flush(this);
    }

    public void flushIfComplete() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }
}
