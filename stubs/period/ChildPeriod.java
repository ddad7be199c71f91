// Stand-in for one child media period (period): its track groups once prepared.
package period;

import mediasource.LoadSource;
import mediasource.TrackGroupList;

public class ChildPeriod implements LoadSource {
    public TrackGroupList trackGroups;

    public void checkPrepared() {
        if (trackGroups == null) throw new IllegalStateException("not prepared");
    }
}
