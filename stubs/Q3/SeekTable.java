// Stand-in for the FLAC seek table: the sorted seek-point positions.
package Q3;

public final class SeekTable {
    public final long[] pointSampleNumbers;

    public SeekTable(long[] points) {
        this.pointSampleNumbers = points;
    }
}
