// Stand-in for AndroidX's Lifecycle.Event (androidx.lifecycle).
package androidx.lifecycle;

public enum n_2 {
    ON_PAUSE,
    ON_STOP
}
