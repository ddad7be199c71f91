// Stand-in for an obfuscated position offset (O3.f_2): horizontal h and vertical f.
package O3;

public class f_2 {
    public int h;
    public int f;
}
