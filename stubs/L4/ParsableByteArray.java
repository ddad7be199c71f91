// Stand-in for the second media library copy's ParsableByteArray: the same big-endian reads under its own names.
package L4;

public final class ParsableByteArray {
    private final androidx.media3.common.util.ParsableByteArray data = new androidx.media3.common.util.ParsableByteArray();

    public ParsableByteArray(byte[] bytes) {
        data.reset(bytes.length, bytes);
    }

    public void setPosition(int position) {
        data.setPosition(position);
    }

    public void skipBytes(int count) {
        data.skipBytes(count);
    }

    public int readInt() {
        return data.readInt();
    }

    public int readUnsignedIntToInt() {
        return data.readUnsignedIntToInt();
    }

    public long readUnsignedInt() {
        return data.readUnsignedInt();
    }

    public long readUnsignedLongToLong() {
        return data.readUnsignedLongToLong();
    }
}
