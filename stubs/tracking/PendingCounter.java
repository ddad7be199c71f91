// Stand-in for a pending-work counter (tracking).
package tracking;

public class PendingCounter {
    public int count;
}
