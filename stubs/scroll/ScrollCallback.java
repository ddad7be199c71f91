// Stand-in for Custom Tabs' EngagementSignalsCallback (scroll).
package scroll;

import android.os.Bundle;

public interface ScrollCallback {
    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);
}
