// Stand-in for a splitter on a single separator character.
package G3;

public final class Splitter {
    public final char separator;

    private Splitter(char c) {
        this.separator = c;
    }

    public static Splitter on(char c) {
        return new Splitter(c);
    }
}
