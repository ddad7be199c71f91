/*
 * Immutable record of one chunk: a duration in microseconds, a flags value and a key-frame flag.
 */
package app.media.parser;

public final class ChunkInfo {

    public final long durationUs;

    public final int flags;
    public final boolean keyFrame;

    public ChunkInfo(int signalValue, long durationVal, boolean keyFlag) {
        super();
        this.durationUs = durationVal;
        this.keyFrame = keyFlag;
        this.flags = signalValue;
    }
}
