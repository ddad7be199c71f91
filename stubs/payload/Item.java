// Stand-in for an item passed to a Dispatcher (payload).
package payload;

public class Item {
}
