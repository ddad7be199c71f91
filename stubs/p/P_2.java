// Stand-in for AppCompat's typeface helper (p.P_2): applies a weight and italic flag (API 28+).
package p;

import android.graphics.Typeface;

public final class P_2 {
    public static Typeface a(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
