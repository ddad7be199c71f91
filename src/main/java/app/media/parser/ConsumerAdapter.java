package app.media.parser;

import P1.j_2;
import P1.r_2;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer;

public final class ConsumerAdapter implements y5.f_2, SeiConsumer {

    public final j_2 owner;

    public ConsumerAdapter(j_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void consume(long timestamp, ParsableByteArray data) {
        v1.a_2.f(timestamp, data, this.owner.K);
    }

    /**
     * Only casts; any input that is not an r_2 throws ClassCastException.
     */
    @Override
    public Object apply_2(Object input) {
        final r_2 output = (r_2)input;
        return output;
    }
}
