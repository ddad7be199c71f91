// Stand-in for Sentry replay's ReplayCache: keeps the recordings persisted to it.
package io.sentry.android.replay;

import io.sentry.ReplayRecording;
import java.util.ArrayList;
import java.util.List;

public class ReplayCache {
    public final List<ReplayRecording> persisted = new ArrayList<>();
}
