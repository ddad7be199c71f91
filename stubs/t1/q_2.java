// Stand-in for ExoPlayer's video renderer event listener (t1.q_2).
package t1;

public interface q_2 {
}
