// Stand-in for a DRM session's configuration (sessionsupport).
package sessionsupport;

public class SessionConfig {
}
