// Stand-in for RecyclerView.ItemAnimator (recycler).
package recycler;

public abstract class ItemAnimator {
}
