// Stand-in for AutoScrollHelper's clamped scroller (autoscroll): a ramp from 0 up to 0.5, then on to 1 after a stop.
package autoscroll;

public class ScrollRamp {
    public final int rampUpDuration;
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int effectiveRampDown;
    public float targetVelocityY;

    public ScrollRamp(int rampUpDuration) {
        this.rampUpDuration = rampUpDuration;
    }

    public float getValueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * Math.min(1f, (time - startTime) / (float) rampUpDuration);
        }
        return (1f - stopValue) + stopValue * Math.min(1f, (time - stopTime) / (float) effectiveRampDown);
    }
}
