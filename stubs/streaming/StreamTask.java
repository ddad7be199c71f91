// Stand-in for a streaming period's posted task (streaming): kind 1 restarts the period.
package streaming;

public class StreamTask implements Runnable {
    private final StreamPeriod period;
    private final int kind;

    public StreamTask(StreamPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) StreamPeriod.restart(period);
    }
}
