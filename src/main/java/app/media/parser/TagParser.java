/*
 * Holds shared Guava splitters for '*' and ':' and per-instance parse state: an item list, a count
 * starting at 0 and a position.
 */
package app.media.parser;

import com.google.common.base.Splitter;

import java.util.ArrayList;

public final class TagParser {

    public static final Splitter ASTERISK_SEPARATOR = Splitter.on('*');
    public static final Splitter COLON_SEPARATOR = Splitter.on(':');

    public final ArrayList items;
    public int count;
    public int position;

    public TagParser() {
        super();
        this.items = new ArrayList<>();
        this.count = 0;
    }
}
