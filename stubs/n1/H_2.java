// Stand-in for ExoPlayer's media period id (n1.H_2): only passed to renderers here.
package n1;

public class H_2 {
}
