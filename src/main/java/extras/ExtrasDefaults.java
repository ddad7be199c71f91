/*
 * A shared Extras with no entries, created once when the class loads.
 */
package extras;

public final class ExtrasDefaults {
    public static final Extras EMPTY = new Extras();
}
