// Stand-in for a DRM session error (sessionerrors).
package sessionerrors;

public class SessionError extends Exception {
}
