// Stand-in for a store's configuration (storage).
package storage;

public class StoreConfig {
}
