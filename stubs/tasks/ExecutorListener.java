// Stand-in for Play Core's executor-bound task listener (tasks): tells a success or failure listener on its executor.
package tasks;

import java.util.concurrent.Executor;

public class ExecutorListener {
    public interface FailureListener {
        void onFailure(Exception e);
    }

    private final Executor executor;
    private final Object listener;

    public ExecutorListener(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(CompletableTask task) {
        if (task.exception == null && listener instanceof SuccessListener) {
            executor.execute(() -> ((SuccessListener) listener).onSuccess(task.result));
        } else if (task.exception != null && listener instanceof FailureListener) {
            executor.execute(() -> ((FailureListener) listener).onFailure(task.exception));
        }
    }
}
