package content;

import tasks.ExecutorListener;

// Failure listener that ignores the failure.
public final class NoOpListener implements ExecutorListener.FailureListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onFailure(Exception e) {
    }
}
