// Stand-in for a task success listener (tasks).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
