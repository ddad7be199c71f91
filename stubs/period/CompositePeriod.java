// Stand-in for a merging media period (period): children, their pending preparations and the merged track groups.
package period;

import mediasource.LoadSource;
import mediasource.PeriodCallback;
import mediasource.TrackGroupList;

public class CompositePeriod implements LoadSource {
    public final ChildPeriod[] children;
    public final PeriodCallback callback;
    public int pendingPrepareCount;
    public TrackGroupList trackGroups;

    public CompositePeriod(PeriodCallback callback, ChildPeriod... children) {
        this.callback = callback;
        this.children = children;
        pendingPrepareCount = children.length;
    }
}
