// Stand-in for AndroidX's ActivityRecreator (androidx.core.app): the reflective handles it looks up, null where missing.
package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class c_2 {
    public static final Class<?> a = threadClass();
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d = method("performStopActivity", 2);
    public static final Method e = method("performStopActivity", 3);
    public static final Method f = method("requestRelaunchActivity", 9);
    public static final Handler g = new Handler(Looper.getMainLooper());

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

    private static Method method(String name, int paramCount) {
        if (a != null) {
            for (Method m : a.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == paramCount) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }
}
