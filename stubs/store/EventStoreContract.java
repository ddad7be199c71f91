// Stand-in for the transport runtime event store contract (store.EventStoreContract): what an event store is.
package store;

public interface EventStoreContract {
}
