// Stand-in for AndroidX core's Consumer (n0, obfuscated).
package n0;

public interface a_2<T> {
    void accept(T value);
}
