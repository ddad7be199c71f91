// Stand-in for Glide's MultiModelLoaderFactory (loader.LoaderRegistry): the registry factories build from.
package loader;

public final class LoaderRegistry {
}
