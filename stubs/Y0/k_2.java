// Stand-in for ExoPlayer's player id (Y0.k_2): only passed to renderers here.
package Y0;

public class k_2 {
}
