// Stand-in for the transport runtime's clocks (clock.ClockSource): kind 7 reads wall time, other kinds uptime.
package clock;

import android.os.SystemClock;

public class ClockSource {
    private final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return kind == 7 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
