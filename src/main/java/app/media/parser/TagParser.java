package app.media.parser;

import java.util.ArrayList;

public final class TagParser {

    /**
     * Shared separator instances for '*' and ':'. Each parser starts with an empty item list and
     * count 0.
     */
    public static final G3.Splitter ASTERISK_SEPARATOR = G3.Splitter.on('*');
    public static final G3.Splitter COLON_SEPARATOR = G3.Splitter.on(':');

    public final ArrayList items;
    public int count;
    public int position;

    public TagParser() {
        super();
        this.items = new ArrayList<>();
        this.count = 0;
    }
}
