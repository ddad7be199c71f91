// Stand-in for the transport runtime's scheduled work (work): the guard its critical sections run under.
package work;

import taskexec.TaskExecutor;

public class ScheduledWork {
    public final TaskExecutor taskExecutor;

    public ScheduledWork(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
