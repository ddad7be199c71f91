// Stand-in for a dependency-injection provider (providers): get() and provide() are one member under two names.
package providers;

public interface InstanceProvider {
    Object provide();

    default Object get() {
        return provide();
    }
}
