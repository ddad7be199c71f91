// Stand-in for ExoPlayer's analytics collector holder (player), sharing playback's collector.
package player;

import playback.DispatchHolder;

public final class FragmentTransitionHolder {
    public final DispatchHolder.Collector collector;

    public FragmentTransitionHolder(DispatchHolder.Collector collector) {
        this.collector = collector;
    }
}
