// Stand-in for AndroidX Activity's CallbackAndContract (activityresult): the callback registered for a key.
package activityresult;

public final class CallbackEntry {
    public final Callback callback;

    public CallbackEntry(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(Object result);
    }
}
