// Stand-in for ExoPlayer's Player (playback): its current timeline.
package playback;

public interface FragmentHostState {
    Object getCurrentTimeline();
}
