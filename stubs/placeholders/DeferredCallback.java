// Stand-in for a deferred callback placeholder (placeholders).
package placeholders;

public class DeferredCallback {
}
