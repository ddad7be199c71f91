// Stand-in for a queued media period id (media).
package media;

public class ScopeSpanHolder {
}
