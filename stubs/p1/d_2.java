// Stand-in for ExoPlayer's text output (p1.d_2).
package p1;

public interface d_2 {
}
