// Stand-in for Sentry's IRuntimeManager (io.sentry.util.runtime): its callback type.
package io.sentry.util.runtime;

public interface IRuntimeManager {
    interface IRuntimeManagerCallback<T> {
        T run();
    }
}
