// Stand-in for ExoPlayer's clock (T0.q_2): only passed to renderers here.
package T0;

public interface q_2 {
}
