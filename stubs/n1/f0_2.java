// Stand-in for ExoPlayer's sample stream (n1.f0_2): what a renderer reads from.
package n1;

public interface f0_2 {
}
