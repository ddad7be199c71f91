// Stand-in for Glide's ModelLoaderFactory (loader.LoaderFactory): builds a loader from the registry.
package loader;

public interface LoaderFactory {
    Loader createSession(LoaderRegistry registry);
}
