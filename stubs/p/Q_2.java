// Stand-in for AppCompat's text helper font request (p.Q_2): whether it takes a typeface, the typeface, the style.
package p;

import android.graphics.Typeface;

public final class Q_2 {
    public boolean m;
    public Typeface l;
    public int j_3;
}
