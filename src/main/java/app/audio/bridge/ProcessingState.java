/*
 * Processing stages a player reports, in declaration order from idle to completed.
 */
package app.audio.bridge;

public enum ProcessingState {
    idle,
    loading,
    buffering,
    ready,
    completed
}
