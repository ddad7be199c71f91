// Stand-in for an obfuscated layout context (Y0.i_2): a position and two held values.
package Y0;

import Q0.G_2;

public class i_2 {
    public int x;
    public int y;
    public G_2 n;
    public Object v;
}
