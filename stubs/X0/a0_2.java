// Stand-in for ExoPlayer's renderer configuration (X0.a0_2): only passed to renderers here.
package X0;

public class a0_2 {
}
