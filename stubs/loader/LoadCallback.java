// Stand-in for a media loader's callback (loader): load outcomes for a Loadable or a LoadTask, each implementer overriding its own.
package loader;

import java.io.IOException;

import loaderrors.LoadErrorAction;

public interface LoadCallback {
    default LoadErrorAction onLoadError(Loadable loadable, long timeMs, long durationMs, IOException error, int errorCount) {
        return LoadScheduler.NO_RETRY;
    }

    default void onLoadCanceled(Loadable loadable, long timeMs, long durationMs, boolean released) {}

    default void onLoadCompleted(Loadable loadable, long timeMs, long durationMs) {}

    default LoadAction onLoadError(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        return null;
    }

    default void onLoadCanceled(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs, boolean released) {}

    default void onLoadCompleted(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs) {}
}
