package app.media.parser;

import java.util.ArrayList;

public final class TagParser {

    /**
     * Shared separator instances for '*' and ':'. Each parser starts with an empty item list and
     * count 0.
     */
    public static final G3.g_2 ASTERISK_SEPARATOR = G3.g_2.l('*');
    public static final G3.g_2 COLON_SEPARATOR = G3.g_2.l(':');

    public final ArrayList items;
    public int count;
    public int position;

    public TagParser() {
        super();
        this.items = new ArrayList<>();
        this.count = 0;
    }
}
