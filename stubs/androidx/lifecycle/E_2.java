// Stand-in for AndroidX Lifecycle's Observer (androidx.lifecycle, obfuscated).
package androidx.lifecycle;

public interface E_2 {
}
