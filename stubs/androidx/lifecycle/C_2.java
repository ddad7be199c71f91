// Stand-in for androidx MediatorLiveData.Source (androidx.lifecycle.C_2): observes a LiveData a and passes each new value on.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public class C_2<T> {
    public final D_2 a;
    private final Function1<Object, ?> onChanged;
    private int version = -1;

    public C_2(D_2 source, Function1<Object, ?> onChanged) {
        this.a = source;
        this.onChanged = onChanged;
    }

    public final void b() {
        a.l(this);
    }

    final void c(int newVersion, Object value) {
        if (newVersion > version) {
            version = newVersion;
            onChanged.invoke(value);
        }
    }
}
