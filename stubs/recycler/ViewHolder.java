// Stand-in for RecyclerView.ViewHolder (recycler): the item view it holds.
package recycler;

import android.view.View;

public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
