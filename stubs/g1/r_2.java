// Stand-in for an obfuscated codec scoring function (g1.r_2).
package g1;

public interface r_2 {
    int a(Object value);
}
