// Stand-in for a slot holding one pending runnable (pending).
package pending;

public class RunnableSlot {
    public Runnable runnable;
}
