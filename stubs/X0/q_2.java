// Stand-in for ExoPlayer's component listener (X0.q_2): the one object behind all renderer listeners.
package X0;

public class q_2 implements t1.q_2, Z0.g_2, p1.d_2, h1.b_2 {
}
