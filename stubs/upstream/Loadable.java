// Stand-in for ExoPlayer's Loader.Loadable (obfuscated upstream package).
package upstream;

public interface Loadable {
}
