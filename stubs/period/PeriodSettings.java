// Stand-in for media period settings (period): holds the values it is built with.
package period;

public class PeriodSettings {
    public final int count;
    public final float factor;
    public final boolean flag;
    public final int mode;

    public PeriodSettings(int count, float factor, boolean flag, int mode) {
        this.count = count;
        this.factor = factor;
        this.flag = flag;
        this.mode = mode;
    }
}
