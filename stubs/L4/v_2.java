// Stand-in for the second media library copy's ParsableByteArray (L4.v_2): the same big-endian reads under its own names.
package L4;

import androidx.media3.common.util.ParsableByteArray;

public final class v_2 {
    private final ParsableByteArray data = new ParsableByteArray();

    public v_2(byte[] bytes) {
        data.reset(bytes.length, bytes);
    }

    public void A(int position) {
        data.setPosition(position);
    }

    public void B(int count) {
        data.skipBytes(count);
    }

    public int d() {
        return data.readInt();
    }

    public int t() {
        return data.readUnsignedIntToInt();
    }

    public long r() {
        return data.readUnsignedInt();
    }

    public long u() {
        return data.readUnsignedLongToLong();
    }
}
