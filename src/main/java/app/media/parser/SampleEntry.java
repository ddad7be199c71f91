/*
 * Immutable pair of a long byte offset and an int size.
 */
package app.media.parser;

public final class SampleEntry {

    public final long offset;
    public final int size;

    public SampleEntry(long offset, int size) {
        super();
        this.offset = offset;
        this.size = size;
    }
}
