// Stand-in for AndroidX's recreator task (handlers): kind 7 unregisters the callbacks from the application.
package handlers;

import android.app.Application;

public class CallbackRunnable implements Runnable {
    private final int kind;
    private final Application application;
    private final Application.ActivityLifecycleCallbacks callbacks;

    public CallbackRunnable(int kind, Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (kind == 7) application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
