// Stand-in for an obfuscated parent holder (k1.g_2): its value c.
package k1;

public class g_2 {
    public Object c;
}
