// Stand-in for a cancellable listenable future (futures): a FutureTask.
package futures;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class CancellableFuture extends FutureTask<Object> {
    public CancellableFuture(Callable<Object> callable) {
        super(callable);
    }
}
