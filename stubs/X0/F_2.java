// Stand-in for ExoPlayer's media clock (X0.F_2): a renderer may offer none.
package X0;

public interface F_2 {
}
