// Stand-in for AndroidX Fragment's FragmentTransition object (androidx.fragment.app): its INSTANCE.
package androidx.fragment.app;

public final class FragmentTransition {
    public static final FragmentTransition INSTANCE = new FragmentTransition();
}
