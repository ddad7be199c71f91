// Stand-in for a scheduled task (scheduling): whether it is scheduled.
package scheduling;

public class PendingTask {
    public boolean scheduled;
}
