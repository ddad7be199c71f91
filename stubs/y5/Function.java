// Stand-in for a one-argument function interface.
package y5;

public interface Function {
    Object apply_2(Object input);
}
