// Stand-in for AndroidX core's Insets (graphics): value type over android.graphics.Insets.
package graphics;

import android.graphics.Insets;

public final class InsetsValue {
    public final Insets insets;

    public InsetsValue(Insets insets) {
        this.insets = insets;
    }

    // Side by side maximum of the two.
    public static InsetsValue combine(InsetsValue a, InsetsValue b) {
        return new InsetsValue(Insets.max(a.insets, b.insets));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsValue && ((InsetsValue) o).insets.equals(insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
