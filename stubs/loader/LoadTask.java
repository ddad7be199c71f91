// Stand-in for ExoPlayer's Loader.Loadable (loader package): a task a loader runs.
package loader;

public interface LoadTask {
}
