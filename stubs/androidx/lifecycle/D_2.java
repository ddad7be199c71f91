// Stand-in for androidx LiveData (androidx.lifecycle.D_2): a versioned value sent to its observers; g/h mark the first and last observer.
package androidx.lifecycle;

import java.util.ArrayList;

public class D_2 {
    private final ArrayList<C_2<?>> observers = new ArrayList<>();
    private Object value;
    private int version = -1;

    public Object d() {
        return value;
    }

    public void g() {
    }

    public void h() {
    }

    public void k(Object newValue) {
        value = newValue;
        version++;
        for (C_2<?> observer : new ArrayList<>(observers)) {
            observer.c(version, newValue);
        }
    }

    public final boolean e() {
        return !observers.isEmpty();
    }

    public final void f(C_2<?> observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            g();
        }
        if (version >= 0) {
            observer.c(version, value);
        }
    }

    public final void l(C_2<?> observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            h();
        }
    }
}
