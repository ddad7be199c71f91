// Stand-in for ExoPlayer's Loader.Loadable (upstream package).
package upstream;

public interface Loadable {
}
