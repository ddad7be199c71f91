// Stand-in for an obfuscated one-argument callback (T0.f_2).
package T0;

public interface f_2 {
    void invoke(Object value);
}
