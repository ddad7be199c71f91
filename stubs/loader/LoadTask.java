// Stand-in for ExoPlayer's Loader.Loadable (obfuscated loader package): a task a loader runs.
package loader;

public interface LoadTask {
}
