// Stand-in for the transport runtime's EventStoreConfig (store.StoreConfig): how long events are kept.
package store;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(7L * 24 * 60 * 60 * 1000);

    public final long eventMaxAge;

    public StoreConfig(long eventMaxAge) {
        this.eventMaxAge = eventMaxAge;
    }
}
