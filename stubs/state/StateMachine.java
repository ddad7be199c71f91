// Stand-in for a state machine (state): counts refreshes.
package state;

public class StateMachine {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
