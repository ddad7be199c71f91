package app.dispatch2

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.profileinstaller.ProfileInstallReceiver
import content.PackStorage
import java.io.File
import java.io.IOException
import java.net.BindException
import java.nio.file.Files
import loader.LoadScheduler
import loading.SequenceLoader
import media.TrackFormat
import media.TrackGroupInfo
import mediasource.LoadSource
import mediasource.PeriodCallback
import mediasource.TrackGroupList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import period.ChildPeriod
import period.CompositePeriod
import sourceerrors.SourceException
import streaming.StreamLoadable
import streaming.StreamPeriod
import streaming.StreamSourceException
import streaming.StreamTrack
import tasks.TaskSource
import util.Platform

@RunWith(RobolectricTestRunner::class)
class MediaCallbackAdapterTest {
    private class Loader(var next: Long, val advances: Boolean = true, val loading: Boolean = false) : SequenceLoader {
        var reevaluated = -1L
        override fun continueLoading(position: Long) = advances.also { if (it) next = Long.MIN_VALUE }
        override fun nextLoadPosition() = next
        override fun bufferedPosition() = next
        override fun isLoading() = loading
        override fun reevaluateBuffer(position: Long) { reevaluated = position }
    }

    private fun composite(vararg loaders: Loader) = MediaCallbackAdapter(arrayOf<SequenceLoader>(*loaders), 0)

    @Test
    fun compositeLoadingTakesLeastPositionAndLoadsWhileAnyProgresses() {
        val loaders = arrayOf(Loader(300), Loader(Long.MIN_VALUE), Loader(120, loading = true))
        val adapter = composite(*loaders)
        assertEquals(120L, adapter.nextLoadPosition())
        assertEquals(120L, adapter.bufferedPosition())
        assertEquals(Long.MIN_VALUE, composite(Loader(Long.MIN_VALUE)).bufferedPosition())
        assertTrue(adapter.isLoading())
        assertFalse(composite(Loader(5)).isLoading())
        adapter.reevaluateBuffer(42)
        assertTrue(loaders.all { it.reevaluated == 42L })

        // The stuck loader at 0 is asked each round, the one at 50 only when at or before the position.
        val late = Loader(50)
        assertFalse(composite(Loader(0, advances = false), late).continueLoading(40))
        assertEquals(50L, late.next)
        assertTrue(composite(Loader(0, advances = false), late).continueLoading(60))
        assertEquals(Long.MIN_VALUE, late.next)
        val last = Loader(50)
        assertTrue(composite(Loader(10), last).continueLoading(0))
        assertEquals(Long.MIN_VALUE, last.next)
    }

    private fun period(prepared: Boolean = true) = StreamPeriod(Handler(Looper.getMainLooper())).also { it.prepared = prepared }

    @Test
    fun streamPeriodLoadErrors() {
        val loadable = StreamLoadable(Uri.parse("rtsp://media.test/a"))
        val early = period(false)
        val error = IOException("x")
        assertSame(LoadScheduler.NO_RETRY, MediaCallbackAdapter(early, 17).onLoadError(loadable, 0, 0, error, 1))
        assertSame(error, early.preparationError)
        assertNull(early.playbackError)

        val p = period()
        val adapter = MediaCallbackAdapter(p, 17)
        val bind = IOException(BindException())
        val actions = (1..4).map { adapter.onLoadError(loadable, 0, 0, bind, it) }
        assertEquals(listOf(LoadScheduler.RETRY, LoadScheduler.RETRY, LoadScheduler.RETRY, LoadScheduler.NO_RETRY), actions)
        assertNull(p.playbackError)
        assertSame(LoadScheduler.NO_RETRY, adapter.onLoadError(loadable, 0, 0, error, 1))
        assertEquals("rtsp://media.test/a", p.playbackError!!.message)
        assertSame(error, p.playbackError!!.cause)
    }

    @Test
    fun streamPeriodCompletionRestartsAndErrors() {
        val p = period()
        val mine = StreamLoadable(Uri.EMPTY)
        p.tracks.add(StreamTrack(StreamLoadable(Uri.EMPTY)))
        p.tracks.add(StreamTrack(mine))
        p.pendingSeek = 7
        val adapter = MediaCallbackAdapter(p, 17)
        adapter.onLoadCompleted(mine, 0, 0)
        assertEquals(listOf(false, true), p.tracks.map { it.canceled })
        assertEquals(1, p.client.state)
        assertEquals(0, p.restartCount)

        p.pendingSeek = 0
        adapter.onLoadCompleted(mine, 0, 0)
        adapter.onLoadCompleted(mine, 0, 0)
        assertEquals(1, p.restartCount)

        val q = period()
        val errors = MediaCallbackAdapter(q, 17)
        errors.onPlaybackError(StreamSourceException("first"))
        assertEquals(1, q.restartCount)
        assertNull(q.playbackError)
        val later = StreamSourceException("later")
        errors.onPlaybackError(later)
        assertSame(later, q.playbackError)
        val s = period()
        val other = SourceException("other", null)
        MediaCallbackAdapter(s, 17).onPlaybackError(other)
        assertSame(other, s.playbackError)
        assertEquals(0, s.restartCount)
        errors.onSessionError("drm", null)
        assertEquals("drm", q.preparationError!!.message)

        val r = period()
        MediaCallbackAdapter(r, 17).onSourceChanged()
        assertEquals(0, r.restartCount)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, r.restartCount)
    }

    @Test
    fun lastChildToPrepareBuildsTrackGroupsInChildOrder() {
        val groups = Array(5) { TrackGroupInfo() }
        val first = ChildPeriod().apply { trackGroups = TrackGroupList(arrayOf(groups[0], groups[1])) }
        val second = ChildPeriod().apply { trackGroups = TrackGroupList(arrayOf(groups[2], groups[3], groups[4])) }
        val prepared = ArrayList<LoadSource>()
        val callback = object : PeriodCallback {
            override fun onContinueLoadingRequested(source: LoadSource) {}
            override fun onPrepared(period: LoadSource) { prepared.add(period) }
        }
        val period = CompositePeriod(callback, first, second)
        val dispatcher = RunnableDispatcher(MediaCallbackAdapter(period, 0), 7)
        dispatcher.run()
        assertTrue(prepared.isEmpty())
        dispatcher.run()
        assertEquals(listOf(period), prepared)
        assertEquals(groups.toList(), (0 until 5).map { period.trackGroups.get(it) })
    }

    @Test
    fun supportsFormatByImageTypeAndSdk() {
        val adapter = MediaCallbackAdapter(null, 0)
        fun support(mime: String?, sdk: Int): Int {
            Platform.SDK_INT = sdk
            return adapter.supportsFormat(TrackFormat(mime))
        }
        val saved = Platform.SDK_INT
        try {
            for (mime in listOf("image/webp", "image/png", "image/jpeg", "image/bmp")) assertEquals(4, support(mime, 21))
            assertEquals(listOf(1, 4, 1, 4), listOf(support("image/heif", 25), support("image/heif", 26), support("image/heic", 25), support("image/heic", 26)))
            assertEquals(listOf(1, 4), listOf(support("image/avif", 33), support("image/avif", 34)))
            assertEquals(1, support("image/gif", 35))
            assertEquals(listOf(0, 0), listOf(support("video/mp4", 35), support(null, 35)))
        } finally {
            Platform.SDK_INT = saved
        }
    }

    @Test
    fun profileResultsAreLoggedAndSetOnReceiver() {
        val receiver = ProfileInstallReceiver()
        val adapter = MediaCallbackAdapter(receiver, 0)
        adapter.onResultReceived(1, null)
        assertEquals(1, receiver.resultCode)
        val io = IOException("disk")
        adapter.onResultReceived(7, io)
        assertEquals(7, receiver.resultCode)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION"), logs.map { it.msg })
        assertEquals(listOf(android.util.Log.DEBUG, android.util.Log.ERROR), logs.map { it.type })
        assertSame(io, logs[1].throwable)
    }

    @Test
    fun storeSuccessDeletesOnlyUnkeptStaleFiles() {
        val root = Files.createTempDirectory("packs").toFile()
        for ((name, version) in listOf("kept" to 3, "current" to 5, "stale" to 3)) File(root, "$name/$version").mkdirs()
        MediaCallbackAdapter(PackStorage(root, PackStorage.VersionSupplier { 5L }), 29).onSuccess(listOf("kept"))
        assertEquals(setOf("kept", "current"), root.list()!!.toSet())
        root.deleteRecursively()

        val source = TaskSource()
        MediaCallbackAdapter(MediaCallbackAdapter(source, 0), 23).onSuccess(null)
        assertTrue(source.task.done)
    }

    @Test
    fun audioSinkErrorIsLoggedAndPostedOnlyWithHandler() {
        val seen = ArrayList<Exception>()
        val error = IllegalStateException("sink")
        MediaCallbackAdapter(AudioRenderer(AudioRenderer.EventDispatcher(null) { seen.add(it) }), 0).onAudioSinkError(error)
        assertSame(error, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").single().throwable)
        val handler = Handler(Looper.getMainLooper())
        MediaCallbackAdapter(AudioRenderer(AudioRenderer.EventDispatcher(handler) { seen.add(it) }), 0).onAudioSinkError(error)
        assertTrue(seen.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(error), seen)
    }
}
