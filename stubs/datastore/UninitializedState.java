// Stand-in for AndroidX DataStore's UnInitialized state (datastore package): the one state before any read.
package datastore;

public final class UninitializedState extends StoreState {

    public static final UninitializedState instance = new UninitializedState();

    private UninitializedState() {
        super(-1);
    }
}
