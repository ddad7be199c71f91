// Stand-in for AndroidX Lifecycle's Observer (androidx.lifecycle).
package androidx.lifecycle;

public interface Observer {
}
