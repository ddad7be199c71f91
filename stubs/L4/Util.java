// Stand-in for the second media library copy's Util: the floor binary search over a sorted table.
package L4;

public final class Util {
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return androidx.media3.common.util.Util.binarySearchFloor(array, value, inclusive);
    }
}
