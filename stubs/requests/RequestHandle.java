// Stand-in for a Play services pending request (requests).
package requests;

public class RequestHandle {
}
