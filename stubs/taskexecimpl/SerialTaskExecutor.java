// Stand-in for the transport runtime's store guard (taskexecimpl): runs each critical section in turn, one at a time.
package taskexecimpl;

import sync.GuardedWork;

import taskexec.TaskExecutor;

public class SerialTaskExecutor implements TaskExecutor {
    public synchronized Object runTask(GuardedWork work) {
        return work.runDatabaseOperation();
    }
}
