// Stand-in for a deferred task (pending): runs its action when executed.
package pending;

public class DeferredTask {
    private final Runnable action;

    public DeferredTask(Runnable action) {
        this.action = action;
    }

    public static void execute(DeferredTask task) {
        task.action.run();
    }
}
