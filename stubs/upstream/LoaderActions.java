// Stand-in for ExoPlayer's Loader constants (upstream package): the loader's don't-retry action.
package upstream;

import loader.LoadAction;
import loader.LoadActions;

public final class LoaderActions {

    public static final LoadAction dontRetry = LoadActions.dontRetry;
}
