// Stand-in for a media period holder of the player (source).
package source;

public class ScopeSpanHolder {
}
