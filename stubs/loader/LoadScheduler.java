// Stand-in for a media loader (loader): its retry decisions.
package loader;

import loaderrors.LoadErrorAction;

public final class LoadScheduler {
    public static final LoadErrorAction RETRY = new LoadErrorAction(true);
    public static final LoadErrorAction NO_RETRY = new LoadErrorAction(false);
}
