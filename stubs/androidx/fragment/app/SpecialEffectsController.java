// Stand-in for AndroidX Fragment's SpecialEffectsController (androidx.fragment.app): an operation on its fragment, completed as its pending effects complete.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public abstract class SpecialEffectsController {
    public static class Operation {
        public final Fragment fragment = new Fragment();
        public final Set<Effect> pending = new HashSet<>();

        public void completeEffect(Effect effect) {
            pending.remove(effect);
        }
    }

    public static class Effect {
    }
}
