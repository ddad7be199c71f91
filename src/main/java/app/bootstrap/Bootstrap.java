/*
 * Holds a shared Quirks field and, on first class load, subscribes a QuirkSettingsObserver to the
 * observable of the shared QuirkSettingsHolder.
 */
package app.bootstrap;

import A.DeviceQuirksLoader;
import B.QuirkSettingsObserver;

import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.Quirks;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.executor.DirectExecutor;

/**
 * The static initializer registers the observer with the direct executor once, on first class load.
 */
public abstract class Bootstrap {
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads without
     * further locking.
     */
    public static volatile Quirks instance;

    static {
        final QuirkSettingsHolder holder = QuirkSettingsHolder.sInstance;
        // The direct executor runs observer callbacks on the thread that publishes the settings
        // change, with no hop to another thread.
        final DirectExecutor executor = CameraXExecutors.directExecutor();

        final DeviceQuirksLoader loader = new DeviceQuirksLoader(4);
        final QuirkSettingsObserver observer = new QuirkSettingsObserver(loader, 28);

        holder.mObservable.addObserver(executor, observer);
    }
}
