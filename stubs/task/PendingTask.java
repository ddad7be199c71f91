// Stand-in for a deferred camera task (task.PendingTask): run when its future succeeds.
package task;

public interface PendingTask extends Runnable {
}
