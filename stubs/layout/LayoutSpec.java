// Stand-in for a layout spec (layout package): a count, weight, flag and gravity.
package layout;

public final class LayoutSpec {

    public final int count;
    public final float weight;
    public final boolean fill;
    public final int gravity;

    public LayoutSpec(int count, float weight, boolean fill, int gravity) {
        this.count = count;
        this.weight = weight;
        this.fill = fill;
        this.gravity = gravity;
    }
}
