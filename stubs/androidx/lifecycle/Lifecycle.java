// Stand-in for AndroidX's Lifecycle (androidx.lifecycle): only its Event enum.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        ON_PAUSE,
        ON_STOP
    }
}
