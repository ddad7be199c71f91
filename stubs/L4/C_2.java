// Stand-in for the second media library copy's Util (L4.C_2): the floor binary search over a sorted table.
package L4;

public final class C_2 {
    public static int f(long[] array, long value, boolean inclusive) {
        return androidx.media3.common.util.Util.binarySearchFloor(array, value, inclusive);
    }
}
