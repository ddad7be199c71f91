// Stand-in for an unidentified one-argument callback.
package T0;

public interface ValueCallback {
    void invoke(Object value);
}
