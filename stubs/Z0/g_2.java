// Stand-in for ExoPlayer's audio renderer event listener (Z0.g_2).
package Z0;

public interface g_2 {
}
