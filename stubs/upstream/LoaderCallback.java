// Stand-in for ExoPlayer's Loader.Callback (upstream package).
package upstream;

import java.io.IOException;
import loader.LoadAction;

/**
 * Unlike ExoPlayer's Loader.Callback, this stub is not generic over its Loadable type.
 */
public interface LoaderCallback {

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
