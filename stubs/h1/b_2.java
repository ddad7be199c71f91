// Stand-in for ExoPlayer's metadata output (h1.b_2).
package h1;

public interface b_2 {
}
