/*
 * Exercises parser pieces against hand-built byte buffers: a sample-to-chunk iterator over stsc
 * plus 32- or 64-bit chunk offset boxes, a fragment reader that writes encryption signal bytes,
 * IVs and subsample maps ahead of each sample, seek map reads, TrueHD sync reader selection, a
 * consumer adapter, and a font callback applying typefaces. Buffers come from words() and box().
 * Out captures sample output, and its take() returns and clears what was written, so each check
 * sees only the latest write.
 */
package app.media.parser

import androidx.media3.extractor.mp4.*
import androidx.media3.common.util.ParsableByteArray
import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.media3.extractor.TrackOutput

@RunWith(RobolectricTestRunner::class)
class MediaParserTest {
    /**
     * Captures sample bytes and the last sample time so assertions can read what a reader or
     * extractor emitted.
     */
    class Out : ByteArrayOutputStream(), TrackOutput {
        var timeUs = 0L
        override fun format(format: androidx.media3.common.Format?) {}
        /**
         * Copies length bytes from the buffer's current position, then skips them so the source
         * advances as it would after a real output consumed them.
         */
        override fun sampleData(data: ParsableByteArray, length: Int, part: Int) = write(data.data, data.position, length).also { data.skipBytes(length) }
        override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int) { this.timeUs = timeUs }
        /**
         * Clearing after each read keeps later checks from seeing earlier samples.
         */
        fun take() = toByteArray().toList().also { reset() }
    }

    // Big-endian 16-bit words cut to n bytes; box() adds a 12-byte header.
    private fun box(n: Int, vararg w: Int) = words(n + 12, 0, 0, 0, 0, 0, 0, *w)
    /**
     * When n exceeds twice the word count, copyOf pads the tail with zero bytes.
     */
    private fun words(n: Int, vararg w: Int): ByteArray =
        ByteBuffer.allocate(w.size * 2).apply { w.forEach { putShort(it.toShort()) } }.array().copyOf(n)

    private fun buf(bytes: ByteArray) = ParsableByteArray().apply { reset(bytes.size, bytes) }

    /**
     * Records each chunk as offset:descriptionIndex plus a trailing space until advance() returns
     * false.
     */
    private fun walk(it: SampleToChunkIterator) = buildString { while (it.advance()) append("${it.offset}:${it.descriptionIndex} ") }

    @Test
    fun sampleToChunkIteratorWalksChunks() {
        // Read as 32-bit values after the header: entry count 2, then (1, 5, 1) and (3, 4, 2), so
        // chunks 1 and 2 use description 1 and chunk 3 switches to 2.
        val stsc = box(28, 0, 2, 0, 1, 0, 5, 0, 1, 0, 3, 0, 4, 0, 2)
        // Entry count 3 with 32-bit offsets 100, 200 and 300, one per chunk.
        val stco = box(16, 0, 3, 0, 100, 0, 200, 0, 300)
        assertEquals("100:1 200:1 300:2 ", walk(SampleToChunkIterator(buf(stsc), buf(stco), false)))
        // The same three chunks as 64-bit offsets; the last, high word 1 and low word 0, is
        // 4294967296, which needs the 64-bit flag passed as true.
        val co64 = box(28, 0, 3, 0, 0, 0, 100, 0, 0, 0, 200, 0, 1, 0, 0)
        assertEquals("100:1 200:1 4294967296:2 ", walk(SampleToChunkIterator(L4.ParsableByteArray(stsc), L4.ParsableByteArray(co64), true)))
        // Its single entry starts at chunk 2 instead of 1, and both constructions reject it while
        // building the iterator.
        val bad = box(16, 0, 1, 0, 2, 0, 5, 0, 1)
        assertThrows(androidx.media3.common.ParserException::class.java) { SampleToChunkIterator(buf(bad), buf(co64), true) }
        assertThrows(L3.ParserException::class.java) { SampleToChunkIterator(L4.ParsableByteArray(bad), L4.ParsableByteArray(co64), true) }
    }

    @Test
    fun fragmentReaderWritesEncryptionData() {
        val out = Out()
        // The encryption box gives a 4-byte per-sample IV, so the signal bytes below carry 4 in
        // their low bits.
        val reader = FragmentReader(out, TrackSampleTable(Track(androidx.media3.common.Format(), arrayOf(TrackEncryptionBox(true, 4, null))), intArrayOf(7)), DefaultSampleValues(0))
        reader.currentlyInFragment = true
        val h = reader.fragmentHolder.apply {
            header = DefaultSampleValues(0)
            sampleIsSyncFrameTable = booleanArrayOf(true, false, false)
            trunLength = intArrayOf(2, 1)
            definesEncryptionData = true
            sampleHasSubsampleEncryptionTable = booleanArrayOf(true, false, false)
        }
        // IV, subsamples (clear 10 / 100 encrypted, 4 / 50), next IV.
        h.sampleEncryptionData = buf(words(22, 0x0102, 0x0304, 2, 10, 0, 100, 4, 0, 50, 0x0506, 0x0708))
        // Sample 0 has a subsample table: signal 0x84 (subsample bit plus IV size 4), the IV,
        // count 2, then clear 10 + 5 = 15 because the second argument is added to the first clear
        // count, encrypted 100, then 4 / 50; 1 + 4 + 2 + 12 = 19 bytes.
        assertEquals(19, reader.writeSampleData(0, 5))
        assertEquals(words(19, 0x8401, 0x0203, 0x0400, 0x0200, 0x0F00, 0, 0x6400, 0x0400, 0, 0x3200).toList(), out.take())
        // Encrypted flag plus the key-frame bit, since sample 0 is marked sync.
        assertEquals(0x40000001, reader.sampleFlags)
        assertTrue(reader.moveToNextSample())
        // Without a subsample table the reader writes one subsample itself: clear 3 from the
        // second argument and encrypted 0x01020304 from the first, after IV 05 06 07 08; 1 + 4 + 2
        // + 2 + 4 = 13.
        assertEquals(13, reader.writeSampleData(0x01020304, 3))
        assertEquals(words(13, 0x8405, 0x0607, 0x0800, 0x0100, 0x0301, 0x0203, 0x0400).toList(), out.take())
        // Returns false on leaving the first run, whose trun length is 2.
        assertFalse(reader.moveToNextSample())
        // IV size 0 with a 2-byte constant IV makes the reader write that constant IV.
        h.trackEncryptionBox = TrackEncryptionBox(true, 0, byteArrayOf(9, 9))
        // With clear size 0 and no subsample table, only the signal byte (IV length 2, no
        // subsample bit) and the IV are written.
        assertEquals(3, reader.writeSampleData(8, 0))
        assertEquals(listOf<Byte>(2, 9, 9), out.take())
        // A whole-sample subsample whose clear count (300) needs both bytes.
        assertEquals(11, reader.writeSampleData(8, 300))
        // Signal 0x82, IV 9 9, count 1, clear 0x012C, encrypted 8: 1 + 2 + 2 + 2 + 4 = 11.
        assertEquals(words(11, 0x8209, 0x0900, 0x0101, 0x2C00, 0, 0x0800).toList(), out.take())
        // Sample 2 is not sync, so only the encrypted flag remains.
        assertEquals(0x40000000, reader.sampleFlags)
        reader.resetIndices()
        // After the reset, the sample, run and in-run indices together sum to zero.
        assertEquals(0, reader.sampleIndex + reader.runIndex + reader.sampleInRun)
    }

    @Test
    fun seekMapTrackHolderAndConsumerAdapter() {
        var map = SeekMapImpl(1000L, 16, 4)
        // With these constructor values, the first read on a null input yields -1018 and the
        // second yields -1, so that value is produced once.
        assertEquals(listOf(-1018L, -1L), listOf(map.read(null as Q3.ExtractorInput?), map.read(null as Q3.ExtractorInput?)))
        for (mode in 0..1) {
            map = SeekMapImpl(mode)
            map.seekTable = Q3.SeekTable(longArrayOf(0, 100, 200))
            map.startSeek(150)
            // For each mode, seeking to 150 between table points 100 and 200 makes read return
            // -102.
            assertEquals(-102L, map.read(null as androidx.media3.extractor.ExtractorInput?))
        }
        map.start = 44
        // Both seek map builders carry start as the first frame offset.
        assertEquals(listOf(44L, 44L), listOf((map.createSeekMap() as androidx.media3.extractor.FlacSeekTableSeekMap).firstFrameOffset, (map.buildSeekMap() as Q3.FlacSeekTableSeekMap).firstFrameOffset))

        // Only the track's MIME type varies, so any difference in the sync reader comes from it.
        fun reader(mime: String) = TrackHolder(Track(androidx.media3.common.Format().apply { sampleMimeType = mime }, null), null, null).trueHdSyncReader
        assertNotNull(reader("audio/true-hd"))
        // TrueHD gets a sync reader; this other audio type gets none.
        assertNull(reader("audio/mp4a-latm"))

        val out = Out()
        // The buffer is positioned at 1, so only the bytes from there to the end reach the output,
        // with 1234 as the sample time.
        ConsumerAdapter(FragmentedMp4Extractor(arrayOf<TrackOutput>(out))).consume(1234L, buf(byteArrayOf(5, 6, 7)).apply { setPosition(1) })
        assertEquals(listOf<Byte>(6, 7), out.take())
        assertEquals(1234L, out.timeUs)
    }

    @Test
    fun fontCallbackAppliesTypeface() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attached = TextView(activity)
        // Attaching one view and idling the main looper lets the callback treat attached and
        // detached views differently.
        activity.setContentView(attached)
        shadowOf(Looper.getMainLooper()).idle()
        val detached = TextView(activity)
        val request = androidx.appcompat.widget.AppCompatTextHelper().apply { mAsyncFontPending = true }
        // Weight -1 applies the loaded typeface unchanged, and a detached view gets it at once.
        FontRequestCallback(request, -1, 0, WeakReference(detached)).onTypefaceLoaded(Typeface.SERIF)
        assertSame(Typeface.SERIF, detached.typeface)
        // Weight 700 derives a typeface with that weight instead of using SERIF directly.
        FontRequestCallback(request, 700, 2, WeakReference(detached)).onTypefaceLoaded(Typeface.SERIF)
        assertEquals(700, shadowOf(detached.typeface).fontDescription.style)
        // For an attached view, the change appears only after the main looper is idled.
        FontRequestCallback(request, -1, 0, WeakReference(attached)).onTypefaceLoaded(Typeface.MONOSPACE)
        assertNotSame(Typeface.MONOSPACE, attached.typeface)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Typeface.MONOSPACE, attached.typeface)
        request.mAsyncFontPending = false
        // With no font pending, the loaded typeface is not stored, so the helper keeps MONOSPACE
        // from the previous call.
        FontRequestCallback(request, -1, 0, WeakReference(detached)).onTypefaceLoaded(Typeface.SANS_SERIF)
        assertSame(Typeface.MONOSPACE, request.mFontTypeface)
    }
}
