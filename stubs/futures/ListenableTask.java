// Stand-in for a listenable future task (futures).
package futures;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ListenableTask extends FutureTask<Object> {
    public ListenableTask(Callable<Object> callable) {
        super(callable);
    }
}
