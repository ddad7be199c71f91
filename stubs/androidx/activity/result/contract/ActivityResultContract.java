// Stand-in for AndroidX Activity's ActivityResultContract (androidx.activity.result.contract): only its synchronous result holder, the parsed value in value.
package androidx.activity.result.contract;

public abstract class ActivityResultContract {
    public static final class SynchronousResult {
        public final Object value;

        public SynchronousResult(Object value) {
            this.value = value;
        }
    }
}
