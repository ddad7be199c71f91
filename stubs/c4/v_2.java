// Stand-in for an obfuscated int-valued function (c4.v_2).
package c4;

public interface v_2 {
    int a(Object value);
}
