// Stand-in for Glide's ModelLoader (loader.Loader): a loader a factory builds.
package loader;

public interface Loader {
}
