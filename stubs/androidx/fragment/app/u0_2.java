// Stand-in for AndroidX Fragment's platform transition implementation (androidx.fragment.app, obfuscated): the instance a.
package androidx.fragment.app;

public final class u0_2 {
    public static final u0_2 a = new u0_2();
}
