// Stand-in for androidx MediatorLiveData (androidx.lifecycle): its Source observes a LiveData mLiveData and passes each new value on.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public class MediatorLiveData extends MutableLiveData {
    public static class Source<T> {
        public final MutableLiveData mLiveData;
        private final Function1<Object, ?> onChanged;
        private int version = -1;

        public Source(MutableLiveData source, Function1<Object, ?> onChanged) {
            this.mLiveData = source;
            this.onChanged = onChanged;
        }

        public final void unplug() {
            mLiveData.removeObserver(this);
        }

        final void onChanged(int newVersion, Object value) {
            if (newVersion > version) {
                version = newVersion;
                onChanged.invoke(value);
            }
        }
    }
}
