// Stand-in for the second media library copy's ParsableByteArray (L4.v_2): the same big-endian reads under its own names.
package L4;

import T0.o_2;

public final class v_2 {
    private final o_2 data = new o_2();

    public v_2(byte[] bytes) {
        data.F(bytes.length, bytes);
    }

    public void A(int position) {
        data.H(position);
    }

    public void B(int count) {
        data.I(count);
    }

    public int d() {
        return data.i();
    }

    public int t() {
        return data.z();
    }

    public long r() {
        return data.x();
    }

    public long u() {
        return data.A();
    }
}
