// Stand-in for ExoPlayer's ParsableByteArray (T0.o_2): a byte array with a read position and limit, read big-endian.
package T0;

public final class o_2 {
    public byte[] a;
    public int b;
    public int c;

    public o_2() {
        this.a = new byte[0];
    }

    public o_2(int limit) {
        this.a = new byte[limit];
        this.c = limit;
    }

    public int a() {
        return c - b;
    }

    public void E(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        F(limit, a);
    }

    public void F(int limit, byte[] data) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }

    public void H(int position) {
        this.b = position;
    }

    public void I(int count) {
        this.b += count;
    }

    public void g(byte[] out, int offset, int length) {
        System.arraycopy(a, b, out, offset, length);
        b += length;
    }

    public int B() {
        return (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }

    public int i() {
        return B() << 16 | B();
    }

    public int z() {
        return i();
    }

    public long x() {
        return i() & 0xFFFFFFFFL;
    }

    public long A() {
        return x() << 32 | x();
    }
}
