/*
 * Tracks the read position of one track in fragmented MP4. Outside a fragment the indices walk the
 * moov sample table; inside one they walk the TrackFragment's sample runs. getSampleFlags and
 * getEncryptionBox describe the current sample. writeSampleData sends that sample's encryption
 * prefix to the TrackOutput, moveToNextSample advances the indices, and resetIndices returns to
 * the state before any fragment. All methods share sampleIndex and the currentlyInFragment flag,
 * which decide which table is consulted.
 */
package app.media.parser;

import androidx.media3.extractor.mp4.DefaultSampleValues;
import androidx.media3.extractor.mp4.TrackEncryptionBox;
import androidx.media3.extractor.mp4.TrackFragment;
import androidx.media3.extractor.mp4.TrackSampleTable;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.TrackOutput;

public final class FragmentReader {

    /**
     * False selects the moov sample table for flags and disables encryption; true selects
     * fragmentHolder.
     */
    public boolean currentlyInFragment;

    public final TrackOutput output;

    public final TrackFragment fragmentHolder;

    /**
     * Wraps the track's default initialization vector when samples carry no IV of their own.
     */
    public final ParsableByteArray encryptionBuffer;
    /**
     * One byte, reused for the signal byte written before each encrypted sample's IV.
     */
    public final ParsableByteArray prefixBuffer;
    /**
     * Reused to build a subsample table when one must be synthesized or its first clear size
     * adjusted.
     */
    public final ParsableByteArray scratch;

    public TrackSampleTable moovSampleTable;
    public DefaultSampleValues defaultSampleValues;
    public int sampleIndex;
    /**
     * runIndex selects the current entry of fragmentHolder.trunLength; sampleInRun counts samples
     * already consumed within that run.
     */
    public int runIndex;
    public int sampleInRun;
    public int currentIndex;

    public FragmentReader(TrackOutput output,
                          TrackSampleTable moovSampleTable,
                          DefaultSampleValues defaultSampleValues) {
        super();
        this.output = output;
        this.moovSampleTable = moovSampleTable;
        this.defaultSampleValues = defaultSampleValues;

        this.fragmentHolder = new TrackFragment(0);
        this.scratch = new ParsableByteArray();
        this.prefixBuffer = new ParsableByteArray(1);
        this.encryptionBuffer = new ParsableByteArray();
        this.moovSampleTable = moovSampleTable;
        this.defaultSampleValues = defaultSampleValues;

        // The output receives the track format once, here, before any sample data.
        output.format(moovSampleTable.track.format);
        // Starts outside any fragment, with every index at 0.
        this.resetIndices();
    }

    public final int getSampleFlags() {
        int flags;
        if(!this.currentlyInFragment) {
            flags = this.moovSampleTable.flags[this.sampleIndex];
        }
        else {
            // Inside a fragment only the sync-frame bit is reported: 1 for a sync sample,
            // otherwise 0.
            flags = this.fragmentHolder.sampleIsSyncFrameTable[this.sampleIndex] ? 1 : 0;
        }

        if(this.getEncryptionBox() != null) {
            // Sets bit 0x40000000 whenever the current sample has an active encryption box; for
            // example, an encrypted sync sample in a fragment gives 0x40000001.
            flags |= 0x40000000;
        }

        return flags;
    }

    /**
     * A box set on the fragment holder overrides the track's table entry, which is indexed by the
     * sample description index. A box whose isEncrypted flag is false counts as absent.
     */
    public final TrackEncryptionBox getEncryptionBox() {
        // Outside a fragment no sample is treated as encrypted.
        if (!this.currentlyInFragment) {
            return null;
        }

        TrackEncryptionBox[] fragEncrypt;

        DefaultSampleValues header = fragmentHolder.header;

        int sampleDescriptionIndex = header.sampleDescriptionIndex;

        TrackEncryptionBox out = fragmentHolder.trackEncryptionBox;

        // Falls back to the track's per-description boxes only when the fragment set no box; if
        // the track has no such array either, the result is null.
        if (out == null) {
            fragEncrypt = moovSampleTable.track.sampleDescriptionEncryptionBoxes;
            out = fragEncrypt == null ? null : fragEncrypt[sampleDescriptionIndex];
        }

        // A box whose isEncrypted flag is false is reported as null, just like an absent box.
        out = out == null ? null : !out.isEncrypted ? null : out;
        return out;
    }

    @SuppressWarnings("UnusedReturnValue")
    public final boolean moveToNextSample() {

        // sampleIndex advances on every call, in or out of a fragment. Outside a fragment the
        // result is always false.
        ++this.sampleIndex;
        if (!this.currentlyInFragment) {
            return false;
        }

        ++this.sampleInRun;
        int[] fragmentSamples;
        TrackFragment fragmentHolder;
        int sampleInRun = this.sampleInRun;

        fragmentHolder = this.fragmentHolder;
        fragmentSamples = fragmentHolder.trunLength;

        int localRunIndex = this.runIndex;
        // When the count reaches the run length, the reader moves to the next run and returns
        // false; otherwise it returns true. For example, with trunLength {2, 3}, the first call
        // gives sampleInRun 1 and true, and the second reaches 2, moves runIndex to 1, resets
        // sampleInRun and returns false.
        if (sampleInRun == fragmentSamples[localRunIndex]) {
            this.runIndex = localRunIndex + 1;
            this.sampleInRun = 0;
            return false;
        }
        return true;
    }

    /** Writes the encryption data of the current sample to the output and returns its length in bytes. */
    public final int writeSampleData(int sampleSize, int outputSize) {
        TrackEncryptionBox tempEncryption = this.getEncryptionBox();
        // An unencrypted sample writes nothing, so 0 bytes are added to the sample.
        if (tempEncryption == null) {
            return 0;
        }

        int vecSize = tempEncryption.perSampleIvSize;
        ParsableByteArray localBuffer;
        // A nonzero per-sample IV size reads the IV from the fragment's sampleEncryptionData at
        // its current position. Otherwise the default IV is used, and its full length becomes
        // vecSize.
        if (vecSize != 0) {
            localBuffer = fragmentHolder.sampleEncryptionData;
        } else {
            byte[] localArray = tempEncryption.defaultInitializationVector;
            ParsableByteArray buffer = this.encryptionBuffer;
            int arraySize = localArray.length;
            // The buffer is rewrapped from position 0 on each call, so the same default IV is
            // emitted for every sample.
            buffer.reset(arraySize, localArray);
            vecSize = localArray.length;
            localBuffer = buffer;
        }

        int index = this.sampleIndex;
        // A real subsample table exists only when the fragment defines encryption data and this
        // sample's entry says so.
        boolean hasSubsamples = fragmentHolder.definesEncryptionData && fragmentHolder.sampleHasSubsampleEncryptionTable[index];
        // A nonzero outputSize forces a subsample table even when none exists, so that the extra
        // clear bytes can be described.
        boolean writeSubsamples = hasSubsamples || outputSize != 0;

        // Signal byte: bit 128 marks that subsample data follows, and the low bits carry the IV
        // size. For example, an 8-byte IV with subsamples gives 136.
        this.prefixBuffer.data[0] = (byte) ((writeSubsamples ? 128 : 0) | vecSize);
        this.prefixBuffer.setPosition(0);

        TrackOutput localOutput = this.output;

        // Write order is fixed: signal byte, then IV, then the optional subsample table.
        localOutput.sampleData(this.prefixBuffer, 1, 1);
        localOutput.sampleData(localBuffer, vecSize, 1);

        if (!writeSubsamples) {
            // Without subsamples, the result is the IV plus the signal byte; for example, 8 + 1 =
            // 9.
            return vecSize + 1;
        }

        ParsableByteArray scratch = this.scratch;
        if (!hasSubsamples) {
            // A single subsample covering the whole sample.
            scratch.reset(8);
            // Big-endian layout: a 2-byte count of 1, a 2-byte clear size equal to outputSize and
            // a 4-byte encrypted size equal to sampleSize. For example, outputSize 5 and
            // sampleSize 300 give 00 01 00 05 00 00 01 2C.
            byte[] coefficientRange = scratch.data;
            coefficientRange[0] = 0;
            coefficientRange[1] = (byte) 1;
            coefficientRange[2] = (byte) ((outputSize >> 8) & 255);
            coefficientRange[3] = (byte) (outputSize & 0xFF);
            coefficientRange[4] = (byte) (sampleSize >> 24 & 255);
            coefficientRange[5] = (byte) ((sampleSize >> 16) & 255);
            coefficientRange[6] = (byte) ((sampleSize >> 8) & 255);
            coefficientRange[7] = (byte) (sampleSize & 255);
            localOutput.sampleData(scratch, 8, 1);
            // IV, signal byte and the 8-byte table, e.g. 8 + 9 = 17.
            return vecSize + 9;
        }

        ParsableByteArray subsampleData = fragmentHolder.sampleEncryptionData;
        // The count is peeked and the position stepped back, so the copied table includes its own
        // 2-byte count. Each entry is 6 bytes (2 clear, 4 encrypted); for example, a count of 3
        // gives 3 * 6 + 2 = 20 bytes.
        int count = subsampleData.readUnsignedShort();
        subsampleData.skipBytes(-2);
        int subsampleDataLength = count * 6 + 2;
        if (outputSize != 0) {
            // Adds the extra clear bytes to the first subsample.
            scratch.reset(subsampleDataLength);
            byte[] outputBytes = scratch.data;
            subsampleData.readBytes(outputBytes, 0, subsampleDataLength);
            // The first entry's big-endian clear size is increased by outputSize, e.g. 16 + 4 =
            // 20. Only the low 16 bits are written back.
            int clearDataSize = ((outputBytes[2] & 0xFF) << 8 | outputBytes[3] & 0xFF) + outputSize;
            outputBytes[2] = (byte) ((clearDataSize >> 8) & 255);
            outputBytes[3] = (byte) (clearDataSize & 255);
        } else {
            // With no extra clear bytes, the table is written straight from the fragment data,
            // advancing its read position.
            scratch = subsampleData;
        }
        localOutput.sampleData(scratch, subsampleDataLength, 1);
        // The total bytes written: IV, signal byte and the full subsample table.
        return vecSize + 1 + subsampleDataLength;
    }

    /** Clears the fragment state and the sample indices. */
    public final void resetIndices() {

        TrackFragment fragmentHolder;
        fragmentHolder = this.fragmentHolder;
        fragmentHolder.trunCount = 0;
        fragmentHolder.nextFragmentDecodeTime = 0L;
        fragmentHolder.nextFragmentDecodeTimeIncludesMoov = false;
        fragmentHolder.definesEncryptionData = false;
        fragmentHolder.sampleEncryptionDataNeedsFill = false;
        // Clearing the box means the next fragment uses its own box or falls back to the track's
        // description boxes.
        fragmentHolder.trackEncryptionBox = null;

        this.sampleIndex = 0;
        this.runIndex = 0;
        this.sampleInRun = 0;
        this.currentIndex = 0;
        // Back to moov-table mode, so flags come from moovSampleTable and no encryption is
        // reported.
        this.currentlyInFragment = false;
    }
}
