// Stand-in for DefaultItemAnimator's pending move (recycler): the holder that moves.
package recycler;

public class MoveInfo {
    public final ViewHolder holder;

    public MoveInfo(ViewHolder holder) {
        this.holder = holder;
    }
}
