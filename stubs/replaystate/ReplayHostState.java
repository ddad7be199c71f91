// Stand-in for a replay host (replaystate): its binding's target cache holder.
package replaystate;

import replay.ReplayRecorderHost;

public final class ReplayHostState {
    public final ReplayRecorderHost.Binding binding = new ReplayRecorderHost.Binding();
}
