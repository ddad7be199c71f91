// Stand-in for AndroidX Fragment's transition state (androidx.fragment.app, obfuscated): in-front flag o, shared elements n.
package androidx.fragment.app;

public final class n_2 {
    public boolean o;
    public Object n;
}
