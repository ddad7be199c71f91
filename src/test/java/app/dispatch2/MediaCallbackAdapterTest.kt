/*
 * Covers MediaCallbackAdapter over several targets. The cases are loaders combined into one,
 * stream periods reacting to load errors, completions and playback errors, a composite period
 * waiting on its children, MIME support by SDK level, and result or success callbacks for profile
 * installs, pack storage, tasks and an audio sink. Several checks idle the main looper because the
 * work reaches its listener through a handler. Platform.SDK_INT is a shared static that one test
 * changes and then restores.
 */
package app.dispatch2

import android.net.Uri
import android.os.*
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import content.PackStorage
import java.io.*
import java.net.BindException
import java.nio.file.Files
import loader.LoadScheduler.*
import loading.SequenceLoader
import media.*
import mediasource.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import period.*
import sourceerrors.SourceException
import streaming.*
import tasks.TaskSource
import util.Platform

@RunWith(RobolectricTestRunner::class)
class MediaCallbackAdapterTest {
    /**
     * next serves as both the next-load and the buffered position. continueLoading returns
     * advances, and when that is true it sets next to Long.MIN_VALUE, marking the loader as ended.
     * isLoading is the opposite of advances.
     */
    private class Loader(var next: Long, val advances: Boolean = true) : SequenceLoader {
        var reevaluated = -1L
        override fun continueLoading(position: Long) = advances.also { if (it) next = Long.MIN_VALUE }
        override fun nextLoadPosition() = next
        override fun bufferedPosition() = next
        override fun isLoading() = !advances
        override fun reevaluateBuffer(position: Long) { reevaluated = position }
    }

    private fun composite(vararg l: Loader) = MediaCallbackAdapter(arrayOf<SequenceLoader>(*l), 0)

    private fun period() = StreamPeriod(Handler(Looper.getMainLooper())).also { it.prepared = true }

    @Test
    fun compositeLoading() {
        val loaders = arrayOf(Loader(300), Loader(Long.MIN_VALUE), Loader(120, false))
        val adapter = composite(*loaders)
        val none = composite(Loader(Long.MIN_VALUE))
        // Loaders at Long.MIN_VALUE are skipped, so 300 and 120 give 120 for both positions. When
        // every loader has ended, the result is Long.MIN_VALUE.
        assertEquals(listOf(120L, 120L, Long.MIN_VALUE), listOf(adapter.nextLoadPosition(), adapter.bufferedPosition(), none.bufferedPosition()))
        // One loader that is still loading makes the whole composite report loading.
        assertEquals(listOf(true, false), listOf(adapter.isLoading(), none.isLoading()))
        // The position is passed on to every child.
        adapter.reevaluateBuffer(42)
        assertTrue(loaders.all { it.reevaluated == 42L })
        val a = Loader(50)
        val b = Loader(70)
        // continueLoading(60) reaches a, whose next position is 50, and reports true even though
        // the first loader does not advance.
        assertTrue(composite(Loader(0, false), a).continueLoading(60))
        // b at 70 is continued as well, although 70 lies beyond the requested 0.
        assertTrue(composite(Loader(10), b).continueLoading(0))
        assertTrue(a.next == Long.MIN_VALUE && b.next == Long.MIN_VALUE)
    }

    @Test
    fun streamPeriod() {
        val loadable = StreamLoadable(Uri.parse("rtsp://a"))
        val error = IOException("x")
        // A period without a handler answers a load error with NO_RETRY and keeps the error as its
        // preparation error.
        val early = StreamPeriod(null)
        assertSame(NO_RETRY, MediaCallbackAdapter(early, 17).onLoadError(loadable, 0, 0, error, 1))
        assertSame(error, early.preparationError)
        val p = period()
        val adapter = MediaCallbackAdapter(p, 17)
        val bind = IOException(BindException())
        // An IOException caused by BindException is retried three times, the fourth attempt gives
        // NO_RETRY, and no playback error is set.
        assertEquals(listOf(RETRY, RETRY, RETRY, NO_RETRY), List(4) { adapter.onLoadError(loadable, 0, 0, bind, 1) })
        assertNull(p.playbackError)
        // A plain IO error becomes a playback error whose message is the loadable's URI.
        adapter.onLoadError(loadable, 0, 0, error, 1)
        assertEquals("rtsp://a", p.playbackError!!.message)
        val rtsp = StreamingPeriod(Handler(Looper.getMainLooper()), null)
        // An error reaching the client through a stream loader gives NO_RETRY and is wrapped, as
        // the cause, in the streaming period's playback exception.
        rtsp.client = StreamingClient(Uri.parse("rtsp://a"), content.TypedDelegate(rtsp, 21)) { _, _ -> java.net.Socket() }
        val receiver = MediaCallbackAdapter(StreamLoader().apply { listener = rtsp.client }, 0)
        assertSame(NO_RETRY, receiver.onLoadError(ChunkLoadable(), 0, 0, error, 1))
        assertSame(error, rtsp.playbackException!!.cause)

        // One track holds an empty URI and the other holds the loadable that completes below.
        p.tracks += listOf(StreamTrack(StreamLoadable(Uri.EMPTY)), StreamTrack(loadable))
        p.pendingSeek = 7
        // With a pending seek, completion cancels only the matching track, moves client state to 1
        // and does not restart.
        adapter.onLoadCompleted(loadable, 0, 0)
        assertEquals(listOf(false, true), p.tracks.map { it.canceled })
        assertEquals(listOf(1, 0), listOf(p.client.state, p.restartCount))
        p.pendingSeek = 0
        // Without a pending seek, the first completion restarts once and the second leaves the
        // restart count at 1.
        adapter.onLoadCompleted(loadable, 0, 0)
        adapter.onLoadCompleted(loadable, 0, 0)
        assertEquals(1, p.restartCount)

        val q = period()
        val errors = MediaCallbackAdapter(q, 17)
        val other = SourceException("other", null)
        errors.onPlaybackError(other)
        assertSame(other, q.playbackError)
        // A stream source error replaces the unrelated one, and the later stream error replaces
        // the earlier one.
        errors.onPlaybackError(StreamSourceException("first"))
        val later = StreamSourceException("later")
        errors.onPlaybackError(later)
        assertSame(later, q.playbackError)
        // A session error is stored as the preparation error with its message "drm".
        errors.onSessionError("drm", null)
        assertEquals("drm", q.preparationError!!.message)
        // A source change restarts once immediately and once more from a posted message, which
        // only shows after idling.
        errors.onSourceChanged()
        assertEquals(1, q.restartCount)
        ShadowLooper.idleMainLooper()
        assertEquals(2, q.restartCount)
    }

    @Test
    fun childPrepared() {
        // Five groups are split between two children, 0–1 and 2–4.
        val groups = Array(5) { TrackGroupInfo() }
        fun child(from: Int, to: Int) = ChildPeriod().apply { trackGroups = TrackGroupList(groups.copyOfRange(from, to)) }
        val prepared = ArrayList<LoadSource>()
        val period = CompositePeriod(object : PeriodCallback {
            override fun onContinueLoadingRequested(s: LoadSource) {}
            override fun onPrepared(p: LoadSource) { prepared.add(p) }
        }, child(0, 2), child(2, 5))
        // The first run reports nothing; the second reports the composite as prepared, with the
        // children's groups in order.
        val dispatcher = RunnableDispatcher(MediaCallbackAdapter(period, 0), 7)
        dispatcher.run()
        assertTrue(prepared.isEmpty())
        dispatcher.run()
        assertEquals(listOf(period), prepared)
        assertEquals(groups.toList(), (0 until 5).map { period.trackGroups.get(it) })
    }

    @Test
    fun supportsFormat() {
        // bmp at 21, heic at 26 and avif at 34 give 4, while heic at 25 and avif at 33 give 1. gif
        // at 35 gives 1, and video or null MIME give 0.
        val support = listOf("image/bmp" to 21, "image/heic" to 25, "image/heic" to 26, "image/avif" to 33, "image/avif" to 34,
            "image/gif" to 35, "video/mp4" to 35, null to 35).map { (mime, sdk) ->
            Platform.SDK_INT = sdk
            MediaCallbackAdapter(null, 0).supportsFormat(TrackFormat(mime))
        }
        // Restores the real SDK level so later tests do not see the patched value.
        Platform.SDK_INT = Build.VERSION.SDK_INT
        assertEquals(listOf(4, 1, 4, 1, 4, 1, 0, 0), support)
    }

    @Test
    fun resultsStoreTaskAndSink() {
        val receiver = ProfileInstallReceiver()
        val io = IOException("disk")
        // Result 1 is logged at debug level. Result 7 is logged as an error with the IO exception
        // and stored on the receiver.
        MediaCallbackAdapter(receiver, 0).apply { onResultReceived(1, null) }.onResultReceived(7, io)
        assertEquals(7, receiver.resultCode)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf("RESULT_INSTALL_SUCCESS" to Log.DEBUG, "RESULT_IO_EXCEPTION" to Log.ERROR), logs.map { it.msg to it.type })
        assertSame(io, logs[1].throwable)

        val root = Files.createTempDirectory("packs").toFile()
        // With version 5 current and "kept" reported as a success, the "stale" folder (version 3)
        // is deleted while "kept" and "current" remain.
        for (dir in listOf("kept/3", "current/5", "stale/3")) File(root, dir).mkdirs()
        MediaCallbackAdapter(PackStorage(root, PackStorage.VersionSupplier { 5L }), 29).onSuccess(listOf("kept"))
        assertEquals(setOf("kept", "current"), root.list()!!.toSet())
        root.deleteRecursively()

        val source = TaskSource()
        // Success passes from the outer adapter through the inner one and completes the source's
        // task.
        MediaCallbackAdapter(MediaCallbackAdapter(source, 0), 23).onSuccess(null)
        assertTrue(source.task.done)

        val seen = ArrayList<Exception>()
        // Without a handler the sink error is only logged. With a main-looper handler it reaches
        // the listener once the looper idles.
        fun sink(handler: Handler?) = MediaCallbackAdapter(AudioRenderer(AudioRenderer.EventDispatcher(handler) { seen.add(it) }), 0).onAudioSinkError(io)
        sink(null)
        assertSame(io, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").single().throwable)
        sink(Handler(Looper.getMainLooper()))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(io), seen)
    }
}
