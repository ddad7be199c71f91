// Stand-in for ExoPlayer's Loader retry constants (loader package).
package loader;

public final class LoadActions {

    public static final LoadAction retry = new LoadAction(true);
    public static final LoadAction dontRetry = new LoadAction(false);
}
