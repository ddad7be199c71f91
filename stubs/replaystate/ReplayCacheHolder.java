// Stand-in for a replay cache holder (replaystate): screen name and the recorder overlay.
package replaystate;

import replay.ReplayViewState;

public final class ReplayCacheHolder {
    public String screenName;
    public final ReplayViewState.Overlay recorder = new ReplayViewState.Overlay();
}
