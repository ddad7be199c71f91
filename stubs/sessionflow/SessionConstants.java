// Stand-in for session constants (sessionflow package).
package sessionflow;

public final class SessionConstants {

    public static final long baseValue = 0L;
}
