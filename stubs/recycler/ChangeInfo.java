// Stand-in for DefaultItemAnimator's pending change (recycler): the holder being replaced.
package recycler;

public class ChangeInfo {
    public final ViewHolder oldHolder;

    public ChangeInfo(ViewHolder oldHolder) {
        this.oldHolder = oldHolder;
    }
}
