// Stand-in for Glide's DataUrlLoader (loader.ConvertingLoader): a loader that applies a converter.
package loader;

public final class ConvertingLoader implements Loader {
    public final DataConverter converter;

    public ConvertingLoader(DataConverter converter, int kind) {
        this.converter = converter;
    }
}
