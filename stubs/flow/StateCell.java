// Stand-in for kotlinx.coroutines' StateFlowImpl (flow package): an atomic cell that stores null as a marker.
package flow;

import flowinternal.Symbols;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateCell {

    public static final AtomicReferenceFieldUpdater<StateCell, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateCell.class, Object.class, "state");

    volatile Object state;

    public StateCell(Object initial) {
        state = initial == null ? Symbols.nullValue : initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return stateUpdater.compareAndSet(this, expect, update == null ? Symbols.nullValue : update);
    }
}
