// Stand-in for an AndroidX DataStore state kind (datastore package).
package datastore;

public final class FinalState extends StoreState {

    public FinalState(int version) {
        super(version);
    }
}
