// Stand-in for the transport runtime's synchronization guard (taskexec).
package taskexec;

public interface TaskExecutor {
}
