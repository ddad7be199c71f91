// Stand-in for AndroidX DataStore's State (datastore package): a stored state with its version.
package datastore;

public abstract class StoreState {

    public final int version;

    protected StoreState(int version) {
        this.version = version;
    }
}
