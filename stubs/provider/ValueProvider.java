// Stand-in for javax.inject's Provider (provider.ValueProvider): hands out a value; get and provide default to each other.
package provider;

public interface ValueProvider {
    default Object get() {
        return provide();
    }

    default Object provide() {
        return get();
    }
}
