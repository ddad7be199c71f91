// Stand-in for the transport runtime's SynchronizationGuard.CriticalSection (sync.GuardedWork): work run against the database.
package sync;

public interface GuardedWork {
    Object runDatabaseOperation();
}
