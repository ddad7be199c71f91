// Stand-in for androidx MutableLiveData (androidx.lifecycle): a versioned value sent to its observers; onActive/onInactive mark the first and last observer.
package androidx.lifecycle;

import java.util.ArrayList;

public class MutableLiveData {
    private final ArrayList<MediatorLiveData.Source<?>> observers = new ArrayList<>();
    private Object value;
    private int version = -1;

    public Object getValue() {
        return value;
    }

    public void onActive() {
    }

    public void onInactive() {
    }

    public void setValue(Object newValue) {
        value = newValue;
        version++;
        for (MediatorLiveData.Source<?> observer : new ArrayList<>(observers)) {
            observer.onChanged(version, newValue);
        }
    }

    public final boolean hasActiveObservers() {
        return !observers.isEmpty();
    }

    /**
     * Adding the same observer twice registers it twice here, while androidx ignores a repeated
     * observeForever of that observer.
     */
    public final void observeForever(MediatorLiveData.Source<?> observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
        if (version >= 0) {
            observer.onChanged(version, value);
        }
    }

    public final void removeObserver(MediatorLiveData.Source<?> observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            onInactive();
        }
    }
}
