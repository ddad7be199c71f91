// Stand-in for a media buffer pool (buffers): holds its capacity.
package buffers;

public class BufferPool {
    public final int capacity;

    public BufferPool(int capacity) {
        this.capacity = capacity;
    }
}
