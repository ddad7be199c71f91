// Stand-in for a sequenceable media loader (loading): positions in microseconds, Long.MIN_VALUE meaning none.
package loading;

public interface SequenceLoader {
    boolean continueLoading(long position);

    long nextLoadPosition();

    long bufferedPosition();

    boolean isLoading();

    void reevaluateBuffer(long position);
}
