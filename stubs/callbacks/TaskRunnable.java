// Stand-in for AndroidX's recreator task (callbacks): kind 6 marks the token being recreated on the callbacks.
package callbacks;

import androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks;

public class TaskRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object value;

    public TaskRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 6) ((LifecycleCheckCallbacks) target).token = value;
    }
}
