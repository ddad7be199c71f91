// Stand-in for a DRM session event dispatcher (sessionsupport).
package sessionsupport;

public class SessionEventDispatcher {
}
