// Stand-in for a session error (session package) with its code.
package session;

public final class SessionException extends RuntimeException {

    public final int code;

    public SessionException(int code) {
        super("Session error " + code);
        this.code = code;
    }
}
