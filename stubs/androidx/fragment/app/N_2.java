// Stand-in for an obfuscated AndroidX fragment activity (androidx.fragment.app).
package androidx.fragment.app;

public class N_2 {
}
