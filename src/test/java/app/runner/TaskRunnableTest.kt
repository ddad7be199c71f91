/*
 * Drives TaskRunnable, which picks its work from an integer kind and applies it to a payload and
 * an argument. The kinds covered are image compression replies, playback transition updates,
 * message delivery, codec release counting, event sinks, renderer setup and callbacks. Each test
 * builds a payload, calls run() with a kind and asserts on the payload's state or on values
 * gathered in got. Success replies from the shared result object land in got, which compress()
 * clears before each call.
 */
package app.runner

import android.graphics.*
import android.net.Uri
import android.os.*
import android.widget.TextView
import app.dispatch2.MediaCallbackAdapter
import app.media.parser.FontRequestCallback
import codec.ControlState
import compress.ImageCompressCall
import consumers.IntConsumer
import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation.PORTRAIT_UP
import io.flutter.plugin.common.*
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import mapping.OrientationMapper
import media.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import player.*
import playback.*
import renderer.PlayerRenderer
import scanner.*
import androidx.media3.common.Timeline

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val got = ArrayList<Any?>()
    /**
     * Keeps only success values, so a failed call shows up as a missing or null entry rather than
     * an exception.
     */
    private val result = object : MethodChannel.Result {
        override fun success(r: Any?) { got.add(r) }
        override fun error(c: String?, m: String?, d: Any?) {}
        override fun notImplemented() {}
    }

    private fun run(kind: Int, payload: Any?, argument: Any?) = TaskRunnable(kind, payload, argument).run()

    private fun compress(bytes: ByteArray, autoRotate: Boolean, format: Int, quality: Int = 90): Any? {
        got.clear()
        // Positional arguments: image bytes, 20 and 10 as the target size, quality, then
        // autoRotate and format at indexes 5 and 6.
        val call = MethodCall("compressWithList", listOf(bytes, 20, 10, quality, 0, autoRotate, format, false, 1))
        run(14, ImageCompressCall(call, result), RuntimeEnvironment.getApplication())
        // Exactly one reply comes back per call, and failures reply null.
        assertEquals(1, got.size)
        return got[0]
    }

    /**
     * Decodes the returned bytes to read the result's pixel size.
     */
    private fun size(png: Any?) = BitmapFactory.decodeByteArray(png as ByteArray, 0, png.size).let { it.width to it.height }

    // A 40x20 JPEG with an Exif APP1 segment: orientation 6 (90 degrees).
    private fun rotatedJpeg(): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        val jpeg = out.toByteArray()
        val app1 = intArrayOf(0xFF, 0xE1, 0, 34, 0x45, 0x78, 0x69, 0x66, 0, 0, 0x4D, 0x4D, 0, 42, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0).map { it.toByte() }
        // The segment goes right after the 2-byte start-of-image marker, making it the first
        // segment a reader sees.
        return jpeg.copyOfRange(0, 2) + app1 + jpeg.copyOfRange(2, jpeg.size)
    }

    @Test
    fun compressesWithExifRotationOnlyWhenAutoRotate() {
        // Bounds swap to 10x20, so 40x20 is kept, then turned to 20x40; without autoRotate 20x10 halves it.
        assertEquals(20 to 40, size(compress(rotatedJpeg(), true, 1)))
        assertEquals(20 to 10, size(compress(rotatedJpeg(), false, 1)))
    }

    @Test
    fun compressRepliesNullOnMissingFormatOrFailure() {
        // Format 2 has no encoder, so the reply is null and a log line records why.
        assertNull(compress(rotatedJpeg(), false, 2))
        assertTrue(ShadowLog.getLogs().any { it.msg == "No support format." })
        // Three bytes do not decode as an image; with quality 200 the call still replies once,
        // with null.
        assertNull(compress(byteArrayOf(1, 2, 3), true, 1, 200))
    }

    @Test
    fun transitionUpdates() {
        val t1 = Timeline(arrayOf("a"), longArrayOf(0))
        val t2 = Timeline(arrayOf("b"), longArrayOf(500_000))
        val start = PeriodPosition(t1, PeriodPosition.Id("a", -1), 0, 0)
        // Starts with two acknowledgements pending and two period holders to receive timelines.
        val owner = FragmentTransitionSet(start)
        owner.pendingAcks = 2
        owner.holders.addAll(listOf(PeriodHolder(), PeriodHolder()))
        val both = ArrayTimeline(t1, t2)
        // Each call sends kind 1 with acknowledgements, a discontinuity flag, a reason and a
        // requested position in timeline t at the given period id and ad index.
        fun update(acks: Int, disc: Boolean, reason: Int, t: Timeline, id: Any, ad: Int, requested: Long) =
            run(1, owner, TransitionUpdate(acks, disc, reason, PeriodPosition(t, PeriodPosition.Id(id, ad), requested, 0)))
        update(1, true, 3, both, "b", -1, 2_000_000)
        // Two acks were pending and this update brings only one, so the position is not yet
        // replaced.
        assertSame(start, owner.position)
        // This update acknowledges the last pending one, so the batch is applied and keeps the
        // earlier discontinuity and reason 3, even though this update has none.
        update(1, false, 0, both, "b", -1, 2_000_000)
        // Each holder gets its own timeline from the combined one, so holder 1 gets t2.
        assertSame(t2, (owner.holders[1] as PeriodHolder).timeline)
        assertTrue(owner.lastDiscontinuity)
        assertEquals(3, owner.lastDiscontinuityReason)
        // Requested 2_000_000 plus t2's 500_000 for period b.
        assertEquals(2_500_000L, owner.lastDiscontinuityStartUs)
        update(0, true, 1, both, "b", -1, 0)
        assertFalse(owner.lastDiscontinuity)
        // A requested position of 0 clears the flag and leaves the start at C.TIME_UNSET.
        assertEquals(-9223372036854775807L, owner.lastDiscontinuityStartUs)
        update(0, true, 1, both, "b", 0, 7)
        // With ad index 0, the requested 7 is used as is, without adding 500_000.
        assertEquals(7L, owner.lastDiscontinuityStartUs)
        owner.maskingIndex = 4
        owner.maskingPositionMs = 9
        update(0, false, 1, Timeline(arrayOf(), longArrayOf()), "c", -1, 0)
        // An empty timeline resets the masking index to -1 and the masking position to 0.
        assertEquals(-1 to 0L, owner.maskingIndex to owner.maskingPositionMs)
        // One timeline against two holders is rejected.
        assertThrows(IllegalStateException::class.java) { update(0, false, 0, ArrayTimeline(t1), "a", -1, 0) }
    }

    @Test
    fun messageDelivery() {
        val ok = MessageEnvelope({ type, content -> got.add(type); got.add(content) }, 5, "x")
        val worker = Thread(TaskRunnable(2, MessageSender(), ok))
        // Holding the envelope's monitor keeps delivery from running, so nothing arrives during
        // the sleep.
        synchronized(ok) {
            worker.start()
            Thread.sleep(100)
            assertTrue(got.isEmpty())
        }
        // join() makes the worker's additions to got visible here.
        worker.join()
        assertEquals(listOf(5, "x"), got)
        assertTrue(ok.processed)
        val bad = MessageEnvelope({ _, _ -> throw PlayerException("boom") }, 1, null)
        // The listener's PlayerException comes back wrapped in a RuntimeException.
        val e = assertThrows(RuntimeException::class.java) { run(2, MessageSender(), bad) }
        // The envelope is marked processed even when delivery throws.
        assertTrue(e.cause is PlayerException && bad.processed)
    }

    @Test
    fun codecReleaseCounting() {
        val control = ControlState(2)
        // The first kind-8 call on ControlState(2) leaves releases at 0, and the second makes it
        // 1.
        run(8, control, null)
        assertEquals(0, control.releases)
        run(8, control, null)
        assertEquals(1, control.releases)
        // A third call records an IllegalStateException in error and leaves the count at 1.
        run(8, control, null)
        assertTrue(control.error is IllegalStateException)
        assertEquals(1, control.releases)
        control.released = true
        // Once released is set, the call sets counter to -1.
        run(8, control, null)
        assertEquals(-1L, control.counter)
    }

    @Test
    fun sinksAndSmallKinds() {
        val sink = object : EventChannel.EventSink {
            override fun success(event: Any?) { got.add(event) }
            override fun error(c: String?, m: String?, d: Any?) { got.add(listOf(c, m)) }
            override fun endOfStream() {}
        }
        val scanner = ScannerSink()
        val orientation = OrientationSink()
        // No sinks are set on the first pass, so its events are dropped; the second pass delivers
        // each event once.
        repeat(2) {
            run(16, scanner, mapOf("a" to 1))
            // Kind 17 reports an error with a fixed code and the argument as message.
            run(17, scanner, "bad")
            run(18, orientation, PORTRAIT_UP)
            scanner.sink = sink
            orientation.sink = sink
        }
        // A null result object is skipped without error; only the second call replies.
        run(15, null, "v")
        run(15, result, "v")
        assertEquals(listOf(mapOf("a" to 1), listOf("MOBILE_SCANNER_BARCODE_ERROR", "bad"),
            OrientationMapper.toMap(PORTRAIT_UP), "v"), got)

        val renderer = PlayerRenderer()
        val holder = HostHolder()
        holder.wrapper.target = RendererHost().apply { registry.renderers["k"] = renderer }
        // The event names key k, which the registry maps to renderer.
        run(12, holder, MediaItemEvent("k"))
        val uri = Uri.parse("file:///a.mp4")
        run(13, renderer, uri)
        // Together, kinds 12 and 13 leave the renderer started, not ready and holding the uri.
        assertTrue(renderer.started && !renderer.ready && renderer.uri == uri)

        var counted = 0
        // Kind 0 passes the payload's count to the consumer.
        run(0, object : Sized { override fun count() = 3 }, IntConsumer { counted = it })
        assertEquals(3, counted)

        val posted = MediaRenderer(Handler(Looper.getMainLooper()))
        val unposted = MediaRenderer(null)
        val event = ConnectionEvent()
        run(5, MediaCallbackAdapter(posted, 0), event)
        run(5, MediaCallbackAdapter(unposted, 0), event)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(event), posted.listeners.events)
        // With a null handler the event is never delivered; with the main-looper handler it
        // arrives after idling.
        assertTrue(unposted.listeners.events.isEmpty())

        val request = androidx.appcompat.widget.AppCompatTextHelper().apply { mAsyncFontPending = true }
        // Even with an empty view reference, kind 24 stores the typeface on the pending request.
        run(24, FontRequestCallback(request, -1, 0, WeakReference<TextView>(null)), Typeface.MONOSPACE)
        assertSame(Typeface.MONOSPACE, request.mFontTypeface)
    }
}
