// Stand-in for a multi-kind dispatcher runnable (Z0.o_2): the font callback has no listener to notify here.
package Z0;

public final class o_2 implements Runnable {
    public o_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
