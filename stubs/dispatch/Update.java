// Stand-in for an update passed to a Dispatcher (dispatch).
package dispatch;

public class Update {
}
