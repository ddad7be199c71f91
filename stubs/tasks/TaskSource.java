// Stand-in for a task completion source (tasks): the task it completes.
package tasks;

public class TaskSource {
    public static final class Task {
        public boolean done;

        public void markDone() {
            done = true;
        }
    }

    public final Task task = new Task();
}
