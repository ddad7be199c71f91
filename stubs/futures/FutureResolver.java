// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Resolver (futures).
package futures;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
