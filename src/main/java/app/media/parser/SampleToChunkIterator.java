/*
 * Walks an MP4 track's chunks in order. It pairs each chunk's file offset from the chunk offset
 * box (32-bit, or 64-bit when useLongOffsets is set) with the sample description index from the
 * sample-to-chunk box. The two constructors accept the same box layout from two ParsableByteArray
 * types, and type records which one so that advance casts back correctly. advance must be called
 * before offset or descriptionIndex is read; it returns false once every chunk has been visited.
 */
package app.media.parser;

import androidx.media3.common.ParserException;

import androidx.media3.common.util.ParsableByteArray;

import f5.ExtractorUtil;

import v1.ExtractorHelpers;

public final class SampleToChunkIterator {

    public final int type;

    public final Object stsc;
    public final Object stco;

    /**
     * The number of sample-to-chunk entries not yet consumed, including the one whose first_chunk
     * has just been read.
     */
    public int remainingEntries;
    public final int chunkCount;
    public int chunkIndex;

    /**
     * Zero-based index of the chunk where the next sample-to-chunk entry takes effect, or -1 after
     * the last entry. It starts at 0, so chunk 0 reads the first entry.
     */
    public int nextChunk;
    public final boolean useLongOffsets;
    public long offset;
    public int descriptionIndex;

    public SampleToChunkIterator(ParsableByteArray stsc,
                                 ParsableByteArray stco,
                                 boolean useLongOffsets)
            throws ParserException {
        this.type = 0;
        this.stsc = stsc;
        this.stco = stco;
        this.useLongOffsets = useLongOffsets;
        // Skips the 8-byte box header and the 4-byte version and flags to reach the entry count.
        stco.setPosition(12);
        this.chunkCount = stco.readUnsignedIntToInt();
        stsc.setPosition(12);
        this.remainingEntries = stsc.readUnsignedIntToInt();
        // Reads the first entry's first_chunk, which must be 1 so that the entry covers chunk 0.
        // This leaves stsc positioned at that entry's samples_per_chunk field.
        ExtractorHelpers.checkContainerInput("first_chunk must be 1", stsc.readInt() == 1);
        // Starts at -1 so that the first advance lands on chunk 0.
        this.chunkIndex = -1;
    }

    public SampleToChunkIterator(L4.ParsableByteArray stsc,
                                 L4.ParsableByteArray stco,
                                 boolean useLongOffsets)
            throws L3.ParserException {
        this.type = 1;
        this.stsc = stsc;
        this.stco = stco;
        this.useLongOffsets = useLongOffsets;
        stco.setPosition(12);
        this.chunkCount = stco.readUnsignedIntToInt();
        stsc.setPosition(12);
        this.remainingEntries = stsc.readUnsignedIntToInt();
        ExtractorUtil.checkContainerInput("first_chunk must be 1", stsc.readInt() == 1);
        this.chunkIndex = -1;
    }

    public final boolean advance() {
        switch (this.type) {
            case 0: {
                this.chunkIndex++;
                if (this.chunkIndex == this.chunkCount) {
                    return false;
                }
                ParsableByteArray stco = (ParsableByteArray) this.stco;
                // Unsigned 32-bit offsets are widened to long, so large 32-bit values stay
                // positive.
                this.offset = this.useLongOffsets ? stco.readUnsignedLongToLong() : stco.readUnsignedInt();
                if (this.chunkIndex == nextChunk) {
                    stco = (ParsableByteArray) this.stsc;
                    // Skips samples_per_chunk, reads the description index, then converts the next
                    // entry's one-based first_chunk to zero-based. For example, entries (1, 10, 1)
                    // and (3, 5, 2) give description 1 and nextChunk 2 at chunk 0. Chunk 1 changes
                    // nothing, and chunk 2 gives description 2 and nextChunk -1.
                    stco.skipBytes(4);
                    this.descriptionIndex = stco.readUnsignedIntToInt();
                    nextChunk = --this.remainingEntries > 0 ? stco.readUnsignedIntToInt() - 1 : -1;
                }
                return true;
            }

            // The same steps as type 0, on the other ParsableByteArray type.
            case 1: {
                this.chunkIndex++;
                if (this.chunkIndex == this.chunkCount) {
                    return false;
                } else {
                    L4.ParsableByteArray stco = (L4.ParsableByteArray) this.stco;
                    this.offset = this.useLongOffsets ? stco.readUnsignedLongToLong() : stco.readUnsignedInt();
                    if (this.chunkIndex == nextChunk) {
                        stco = (L4.ParsableByteArray) this.stsc;
                        stco.skipBytes(4);
                        this.descriptionIndex = stco.readUnsignedIntToInt();
                        nextChunk = --this.remainingEntries > 0 ? stco.readUnsignedIntToInt() - 1 : -1;
                    }
                    return true;
                }
            }
        }

        return false;
    }
}
