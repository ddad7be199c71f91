// Stand-in for CameraX's direct executor (M.a_2): runs each task at once on the calling thread.
package M;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
