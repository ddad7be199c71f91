// Stand-in for an object used as a monitor (locks).
package locks;

public class LockHolder {
}
