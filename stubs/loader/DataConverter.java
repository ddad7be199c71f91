// Stand-in for Glide's data-url converter (loader.DataConverter): the conversion a loader applies, chosen by kind.
package loader;

public final class DataConverter {
    public final int kind;

    public DataConverter(int kind) {
        this.kind = kind;
    }
}
