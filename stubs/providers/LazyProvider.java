// Stand-in for a dependency-injection provider of one instance (providers).
package providers;

public final class LazyProvider {
    public final Object value;

    private LazyProvider(Object value) {
        this.value = value;
    }

    public static LazyProvider of(Object value) {
        return new LazyProvider(value);
    }
}
