/*
 * Serves as an Ogg seeker for two extractor libraries. It holds a FLAC seek table, stream metadata
 * kept in the field named extractor, a start offset and a pending position. startSeek picks a
 * pending position from the seek table. Each read hands out that position once, encoded as -2
 * minus the position, and returns -1 afterwards. buildSeekMap and createSeekMap wrap the metadata
 * and start offset in a FlacSeekTableSeekMap and require start to differ from -1.
 */
package app.media.parser;

import L4.Util;

import androidx.media3.common.util.Assertions;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ogg.OggSeeker;

public final class SeekMapImpl implements OggSeeker, Y3.OggSeeker {

    /**
     * Chooses, in the constructor and in startSeek, which library's helper classes are used.
     */
    public final int mode;

    public Object seekTable;
    public long start;
    public Object extractor;
    public long position;

    /**
     * Leaves start and position at 0 and the Object fields null, so read first returns -2 unless
     * position is set.
     */
    public SeekMapImpl(int mode) {
        this.mode = mode;
    }

    public SeekMapImpl(String key, byte[] input, long startPos, long endPos) {
        super();
        this.mode = 0;
        this.extractor = key;
        this.seekTable = input;
        this.start = startPos;
        this.position = endPos;
    }

    /**
     * Both branches set the same span: position is startPos plus viewCount, e.g. 100 + 20 = 120.
     * extractor is still null inside a constructor, so both checks pass.
     */
    public SeekMapImpl(long startPos, int viewCount, int mode) {
        this.mode = mode;
        switch(mode) {
            case 4: {
                L4.Assertions.checkState(this.extractor == null);
                this.start = startPos;
                this.position = startPos + ((long) viewCount);
                return;
            }

            default: {
                Assertions.checkState(this.extractor == null);
                this.start = startPos;
                this.position = startPos + ((long) viewCount);
                return;
            }
        }
    }

    @Override
    public long read(Q3.ExtractorInput input) {
        long curPos = this.position;
        // A pending position is returned once, as -2 minus the position, and then cleared; for
        // example, 120 gives -122, and the next call gives -1.
        if(curPos >= 0L) {
            this.position = -1L;
            return -2L - curPos;
        }

        return -1L;
    }

    @Override
    public Q3.SeekMap buildSeekMap() {
        // A start of -1 is rejected before the seek map is built.
        L4.Assertions.checkState(this.start != -1L);
        return new Q3.FlacSeekTableSeekMap(((Q3.FlacStreamMetadata)this.extractor), this.start);
    }

    @Override
    public void startSeek(long timeRaw) {
        long[] result;
        // Mode 1 and every other mode perform the same lookup; they differ only in which Util
        // class is called.
        switch(this.mode) {
            case 1: {
                result = ((Q3.SeekTable)this.seekTable).pointSampleNumbers;
                // Stores the sample number at the floor index that binarySearchFloor finds for
                // timeRaw, so that the next read returns it.
                this.position = result[androidx.media3.common.util.Util.binarySearchFloor(result, timeRaw, true)];
                return;
            }

            default: {
                result = ((Q3.SeekTable)this.seekTable).pointSampleNumbers;
                this.position = result[Util.binarySearchFloor(result, timeRaw, true)];
                return;
            }
        }
    }

    @Override
    public long read(ExtractorInput input) {
        long curPos = this.position;
        // Same one-shot encoding as the other read: -2 minus the pending position, then -1.
        if(curPos >= 0L) {
            this.position = -1L;
            return -2L - curPos;
        }

        return -1L;
    }

    @Override
    public SeekMap createSeekMap() {
        Assertions.checkState(this.start != -1L);
        return new FlacSeekTableSeekMap(((Q3.FlacStreamMetadata)this.extractor), this.start, 0);
    }
}
