// Stand-in for an AndroidX DataStore state kind (datastore package).
package datastore;

public final class UnreadState extends StoreState {

    public UnreadState(int version) {
        super(version);
    }
}
