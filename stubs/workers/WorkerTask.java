// Stand-in for a worker task (workers): runs its work on execute.
package workers;

public class WorkerTask {
    private final Runnable work;

    public WorkerTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
