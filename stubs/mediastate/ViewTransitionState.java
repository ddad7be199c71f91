// Stand-in for a timeline period (mediastate).
package mediastate;

public class ViewTransitionState {
}
