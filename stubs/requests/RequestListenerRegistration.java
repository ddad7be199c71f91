// Stand-in for a request listener registration (requests).
package requests;

public class RequestListenerRegistration {
}
