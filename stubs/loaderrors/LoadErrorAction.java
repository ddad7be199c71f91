// Stand-in for a media loader's error action (loaderrors): whether a failed load is retried.
package loaderrors;

public final class LoadErrorAction {
    public final boolean retry;

    public LoadErrorAction(boolean retry) {
        this.retry = retry;
    }
}
