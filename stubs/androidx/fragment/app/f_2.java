// Stand-in for AndroidX Fragment's special-effect info (androidx.fragment.app, obfuscated): an effect of an operation that completes it.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public final class f_2 {
    public final Effect c;

    public f_2(Operation operation) {
        c = new Effect(operation);
        operation.pending.add(this);
    }

    public static final class Effect {
        public final Operation a;

        Effect(Operation a) {
            this.a = a;
        }
    }

    public static final class Operation {
        public final Set<f_2> pending = new HashSet<>();

        public void c(f_2 effect) {
            pending.remove(effect);
        }
    }
}
