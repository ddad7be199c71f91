// Stand-in for AndroidX's ActivityRecreator (androidx.core.app): the reflective handles it looks up, null where missing.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Class<?> activityThreadClass = threadClass();
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method performStopActivity2ParamsMethod = method("performStopActivity", 2);
    public static final Method performStopActivity3ParamsMethod = method("performStopActivity", 3);
    public static final Method requestRelaunchActivityMethod = method("requestRelaunchActivity", 9);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Class<?> threadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The first declared method with this name and parameter count wins. AndroidX instead asks for
     * each method by its exact parameter types.
     */
    private static Method method(String name, int paramCount) {
        if (activityThreadClass != null) {
            for (Method m : activityThreadClass.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == paramCount) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    // Its lifecycle check callbacks: the activity and the token being recreated.
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public final Activity activity;
        public Object token;

        public LifecycleCheckCallbacks(Activity activity) {
            this.activity = activity;
        }

        /**
         * Every callback is empty in this stub, so the token is never acted on or cleared. In
         * AndroidX these track the recreated activity's start, pause and destroy.
         */
        @Override
        public void onActivityCreated(Activity a, Bundle b) {}

        @Override
        public void onActivityStarted(Activity a) {}

        @Override
        public void onActivityResumed(Activity a) {}

        @Override
        public void onActivityPaused(Activity a) {}

        @Override
        public void onActivityStopped(Activity a) {}

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle b) {}

        @Override
        public void onActivityDestroyed(Activity a) {}
    }
}
