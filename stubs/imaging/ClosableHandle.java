// Stand-in for a closeable camera resource (imaging.ClosableHandle).
package imaging;

public interface ClosableHandle {
    void close();
}
