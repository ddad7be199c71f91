// Stand-in for a handle on a store (storage): holds the provider of its configuration.
package storage;

import providers.LazyProvider;

public class StoreHandle {
    public final LazyProvider provider;

    public StoreHandle(LazyProvider provider) {
        this.provider = provider;
    }
}
