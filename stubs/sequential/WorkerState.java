// Stand-in for Guava's SequentialExecutor worker states (sequential).
package sequential;

public enum WorkerState {
    IDLE,
    RUNNING
}
