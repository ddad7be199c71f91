// Stand-in for the transport runtime's scheduled work (work): the upload task that runs on its executor.
package work;

import scheduler.UploadTask;
import store.EventStoreContract;
import taskexec.TaskExecutor;

public class ScheduledWork extends UploadTask {
    public final TaskExecutor taskExecutor;

    public ScheduledWork(TaskExecutor taskExecutor, EventStoreContract eventStore, Uploader uploader) {
        super(eventStore, uploader);
        this.taskExecutor = taskExecutor;
    }
}
