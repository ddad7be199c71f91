// Stand-in for the transport runtime's WorkInitializer (scheduler.UploadTask): the event store and the uploader for its contexts.
package scheduler;

import store.EventStoreContract;
import transport.BackendContext;

public class UploadTask {
    public final EventStoreContract eventStore;
    public final Uploader uploader;

    public UploadTask(EventStoreContract eventStore, Uploader uploader) {
        this.eventStore = eventStore;
        this.uploader = uploader;
    }

    public interface Uploader {
        void upload(BackendContext context, int attempt, boolean force);
    }
}
