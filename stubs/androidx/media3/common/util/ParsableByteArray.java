// Stand-in for ExoPlayer's ParsableByteArray: a byte array with a read position and limit, read big-endian.
package androidx.media3.common.util;

public final class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray() {
        this.data = new byte[0];
    }

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        reset(limit, data);
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /**
     * ExoPlayer rejects positions outside 0..limit; this stub does not.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        this.position += count;
    }

    public void readBytes(byte[] out, int offset, int length) {
        System.arraycopy(data, position, out, offset, length);
        position += length;
    }

    public int readUnsignedShort() {
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    /**
     * Returns a negative value when the top bit is set; ExoPlayer throws IllegalStateException
     * here.
     */
    public int readUnsignedIntToInt() {
        return readInt();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public long readUnsignedLongToLong() {
        return readUnsignedInt() << 32 | readUnsignedInt();
    }
}
