// Stand-in for a DRM session (sessions).
package sessions;

public interface SessionHandle {
}
