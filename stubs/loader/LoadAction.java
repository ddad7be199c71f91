// Stand-in for ExoPlayer's Loader.LoadErrorAction (loader package): what a loader does after an error.
package loader;

public final class LoadAction {

    public final boolean retry;

    public LoadAction(boolean retry) {
        this.retry = retry;
    }
}
