// Stand-in for AndroidX DefaultItemAnimator (recycler): pending and running animation lists, and their durations.
package recycler;

import java.util.ArrayList;

/**
 * Holds pending and running animation lists and three durations, with no add duration field.
 */
public class DefaultItemAnimator extends ItemAnimator {
    public final ArrayList<ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    public final ArrayList<ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ViewHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<ArrayList<?>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<?>> changesList = new ArrayList<>();
    public final ArrayList<ArrayList<?>> additionsList = new ArrayList<>();
    public long removeDuration = 120L;
    public long moveDuration = 250L;
    public long changeDuration = 250L;
}
