// Stand-in for AndroidX LiveData (androidx.lifecycle): a small observable holder whose pending-post fields the code reads.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.drawer.DrawerTaskRunnable;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LiveData<T> {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    private Object mData = NOT_SET;
    private final ArrayList<Consumer<T>> observers = new ArrayList<>();
    private final Runnable postValueRunnable = new DrawerTaskRunnable(this, 15);

    /**
     * An observer added twice is called twice for each value. AndroidX ignores a repeated
     * observeForever of the same observer.
     */
    public void observeForever(Consumer<T> observer) {
        observers.add(observer);
        if (mData != NOT_SET) {
            observer.accept(getValue());
        }
    }

    public void setValue(T value) {
        mData = value;
        for (Consumer<T> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }

    public void postValue(T value) {
        boolean post;
        synchronized (mDataLock) {
            post = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(postValueRunnable);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return mData == NOT_SET ? null : (T) mData;
    }
}
