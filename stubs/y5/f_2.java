// Stand-in for a one-argument function interface (y5.f_2).
package y5;

public interface f_2 {
    Object apply_2(Object input);
}
