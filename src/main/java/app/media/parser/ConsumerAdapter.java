/*
 * Adapts a FragmentedMp4Extractor to two callbacks. As an SeiConsumer, it passes each SEI payload
 * and its timestamp to ExtractorHelpers.consume together with the extractor's ceaTrackOutputs. As
 * a Guava Function, it returns its input typed as Track.
 */
package app.media.parser;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer;

public final class ConsumerAdapter implements com.google.common.base.Function, SeiConsumer {

    public final FragmentedMp4Extractor owner;

    public ConsumerAdapter(FragmentedMp4Extractor owner) {
        this.owner = owner;
    }

    @Override
    public final void consume(long timestamp, ParsableByteArray data) {
        // The owner's ceaTrackOutputs field is read on every call, so outputs the extractor
        // assigns later are used.
        v1.ExtractorHelpers.consume(timestamp, data, this.owner.ceaTrackOutputs);
    }

    /**
     * Only casts; any input that is not a Track throws ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        final Track output = (Track)input;
        return output;
    }
}
