// Stand-in for ExoPlayer's playback parameters (Q0.S_2): only passed to renderers here.
package Q0;

public class S_2 {
}
