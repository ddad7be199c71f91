package app.runner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.dispatch2.MediaCallbackAdapter
import app.media.parser.FontRequestCallback
import codec.ControlState
import compress.ImageCompressCall
import consumers.IntConsumer
import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import mapping.OrientationMapper
import media.ConnectionEvent
import media.MediaRenderer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import player.*
import playback.HostHolder
import playback.MediaItemEvent
import playback.RendererHost
import renderer.PlayerRenderer
import scanner.OrientationSink
import scanner.ScannerSink
import timing.Timeline

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskRunnableTest {
    private val replies = ArrayList<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(r: Any?) { replies.add(r) }
        override fun error(code: String?, message: String?, details: Any?) { replies.add(listOf(code, message)) }
        override fun notImplemented() {}
    }

    private fun compress(bytes: ByteArray, autoRotate: Boolean, format: Int): Any? {
        replies.clear()
        val call = MethodCall("compressWithList", listOf(bytes, 20, 10, 90, 0, autoRotate, format, false, 1))
        TaskRunnable(14, ImageCompressCall(call, result), RuntimeEnvironment.getApplication()).run()
        assertEquals(1, replies.size)
        return replies[0]
    }

    private fun size(png: Any?): Pair<Int, Int> {
        val b = BitmapFactory.decodeByteArray(png as ByteArray, 0, png.size)
        return b.width to b.height
    }

    // A 40x20 JPEG carrying an Exif APP1 segment with orientation 6 (90 degrees).
    private fun rotatedJpeg(): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        val jpeg = out.toByteArray()
        val app1 = intArrayOf(0xFF, 0xE1, 0, 34, 0x45, 0x78, 0x69, 0x66, 0, 0, 0x4D, 0x4D, 0, 42, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0).map { it.toByte() }.toByteArray()
        return jpeg.copyOfRange(0, 2) + app1 + jpeg.copyOfRange(2, jpeg.size)
    }

    @Test
    fun compressesWithExifRotationOnlyWhenAutoRotate() {
        // Exif 90 swaps the bounds to 10x20: no downscale of 40x20, then rotated to 20x40.
        assertEquals(20 to 40, size(compress(rotatedJpeg(), true, 1)))
        // Without autoRotate: bounds 20x10 halve it, no rotation.
        assertEquals(20 to 10, size(compress(rotatedJpeg(), false, 1)))
    }

    @Test
    fun compressRepliesNullOnMissingFormatOrFailure() {
        assertNull(compress(rotatedJpeg(), false, 2))
        assertTrue(ShadowLog.getLogs().any { it.msg == "No support format." })
        // Unreadable Exif counts as 0; the undecodable bytes then fail.
        assertNull(compress(byteArrayOf(1, 2, 3), true, 0))
    }

    @Test
    fun transitionUpdates() {
        val t1 = Timeline(arrayOf("a"), longArrayOf(0))
        val t2 = Timeline(arrayOf("b"), longArrayOf(500_000))
        val start = PeriodPosition(t1, PeriodPosition.Id("a", -1), 0, 0)
        val owner = FragmentTransitionSet(start)
        owner.pendingAcks = 2
        owner.holders.add(PeriodHolder())
        owner.holders.add(PeriodHolder())
        val next = PeriodPosition(ArrayTimeline(t1, t2), PeriodPosition.Id("b", -1), 2_000_000, 0)
        TaskRunnable(1, owner, TransitionUpdate(1, true, 3, next)).run()
        assertSame(start, owner.position)
        TaskRunnable(1, owner, TransitionUpdate(1, false, 0, next)).run()
        assertSame(next, owner.position)
        assertSame(t2, (owner.holders[1] as PeriodHolder).timeline)
        assertTrue(owner.lastDiscontinuity)
        assertEquals(3, owner.lastDiscontinuityReason)
        assertEquals(2_500_000L, owner.lastDiscontinuityStartUs)
        // Same period at the same position: no discontinuity.
        TaskRunnable(1, owner, TransitionUpdate(0, true, 1, PeriodPosition(next.timeline, PeriodPosition.Id("b", -1), 0, 0))).run()
        assertFalse(owner.lastDiscontinuity)
        assertEquals(-9223372036854775807L, owner.lastDiscontinuityStartUs)
        // An ad starts at the requested position.
        TaskRunnable(1, owner, TransitionUpdate(0, true, 1, PeriodPosition(next.timeline, PeriodPosition.Id("b", 0), 7, 0))).run()
        assertEquals(7L, owner.lastDiscontinuityStartUs)
        // Turning empty drops the masking state.
        owner.maskingIndex = 4
        owner.maskingPositionMs = 9
        TaskRunnable(1, owner, TransitionUpdate(0, false, 1, PeriodPosition(Timeline(arrayOf(), longArrayOf()), PeriodPosition.Id("c", -1), 0, 0))).run()
        assertEquals(-1, owner.maskingIndex)
        assertEquals(0L, owner.maskingPositionMs)
        assertThrows(IllegalStateException::class.java) {
            TaskRunnable(1, owner, TransitionUpdate(0, false, 0, PeriodPosition(ArrayTimeline(t1), PeriodPosition.Id("a", -1), 0, 0))).run()
        }
    }

    @Test
    fun messageDelivery() {
        val got = ArrayList<Any?>()
        val ok = MessageEnvelope({ type, content -> got.add(type); got.add(content) }, 5, "x")
        val worker = Thread(TaskRunnable(2, MessageSender(), ok))
        synchronized(ok) {
            worker.start()
            Thread.sleep(100)
            assertTrue(got.isEmpty())
        }
        worker.join()
        assertEquals(listOf(5, "x"), got)
        assertTrue(ok.processed)
        val bad = MessageEnvelope({ _, _ -> throw PlayerException("boom") }, 1, null)
        val e = assertThrows(RuntimeException::class.java) { TaskRunnable(2, MessageSender(), bad).run() }
        assertTrue(e.cause is PlayerException)
        assertTrue(bad.processed)
    }

    @Test
    fun codecReleaseCounting() {
        val control = ControlState(2)
        TaskRunnable(8, control, null).run()
        assertEquals(0, control.releases)
        TaskRunnable(8, control, null).run()
        assertEquals(1, control.releases)
        TaskRunnable(8, control, null).run()
        assertTrue(control.error is IllegalStateException)
        assertEquals(1, control.releases)
        control.released = true
        TaskRunnable(8, control, null).run()
        assertEquals(-1L, control.counter)
    }

    @Test
    fun sinksAndSmallKinds() {
        val events = ArrayList<Any?>()
        val sink = object : EventChannel.EventSink {
            override fun success(event: Any?) { events.add(event) }
            override fun error(code: String?, message: String?, details: Any?) { events.add(listOf(code, message)) }
            override fun endOfStream() {}
        }
        val scanner = ScannerSink()
        val orientation = OrientationSink()
        TaskRunnable(16, scanner, mapOf("a" to 1)).run()
        TaskRunnable(17, scanner, "lost").run()
        TaskRunnable(18, orientation, DeviceOrientation.PORTRAIT_UP).run()
        scanner.sink = sink
        orientation.sink = sink
        TaskRunnable(16, scanner, mapOf("a" to 1)).run()
        TaskRunnable(17, scanner, "bad").run()
        TaskRunnable(18, orientation, DeviceOrientation.PORTRAIT_UP).run()
        assertEquals(listOf(mapOf("a" to 1), listOf("MOBILE_SCANNER_BARCODE_ERROR", "bad"),
            OrientationMapper.toMap(DeviceOrientation.PORTRAIT_UP)), events)

        TaskRunnable(15, null, "v").run()
        TaskRunnable(15, result, "v").run()
        assertEquals(listOf("v"), replies)

        val renderer = PlayerRenderer()
        val holder = HostHolder()
        holder.wrapper.target = RendererHost().apply { registry.renderers["k"] = renderer }
        TaskRunnable(12, holder, MediaItemEvent("k")).run()
        assertTrue(renderer.started)
        val uri = Uri.parse("file:///a.mp4")
        TaskRunnable(13, renderer, uri).run()
        assertSame(uri, renderer.uri)
        assertFalse(renderer.ready)

        var counted = 0
        TaskRunnable(0, object : Sized { override fun count() = 3 }, IntConsumer { counted = it }).run()
        assertEquals(3, counted)

        val posted = MediaRenderer(Handler(Looper.getMainLooper()))
        val unposted = MediaRenderer(null)
        val event = ConnectionEvent()
        TaskRunnable(5, MediaCallbackAdapter(posted, 0), event).run()
        TaskRunnable(5, MediaCallbackAdapter(unposted, 0), event).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(event), posted.listeners.events)
        assertTrue(unposted.listeners.events.isEmpty())

        val request = p.Q_2().apply { m = true }
        TaskRunnable(24, FontRequestCallback(request, -1, 0, WeakReference<TextView>(null)), Typeface.MONOSPACE).run()
        assertSame(Typeface.MONOSPACE, request.l)
    }
}
