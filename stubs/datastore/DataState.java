// Stand-in for an AndroidX DataStore state kind (datastore package).
package datastore;

public final class DataState extends StoreState {

    public DataState(int version) {
        super(version);
    }
}
