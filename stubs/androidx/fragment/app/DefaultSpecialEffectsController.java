// Stand-in for AndroidX Fragment's DefaultSpecialEffectsController (androidx.fragment.app): an animation effect of an operation that completes it, and the transition effect's pop flag and shared elements.
package androidx.fragment.app;

public abstract class DefaultSpecialEffectsController extends SpecialEffectsController {
    public static final class AnimationEffect extends Effect {
        public final AnimationInfo animationInfo;

        public AnimationEffect(Operation operation) {
            animationInfo = new AnimationInfo(operation);
            operation.pending.add(this);
        }
    }

    public static final class AnimationInfo {
        public final Operation operation;

        AnimationInfo(Operation operation) {
            this.operation = operation;
        }
    }

    public static final class TransitionEffect extends Effect {
        public boolean isPop;
        public Object lastInViews;
    }
}
