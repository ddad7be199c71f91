package app.dispatch2

import android.app.Activity
import android.graphics.SurfaceTexture
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.n_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import errors.ErrorHandler
import futures.ListenableTask
import io.flutter.plugin.common.EventChannel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import pending.RunnableSlot
import playerimpl.SurfaceListener
import sync.ReleaseCounter
import views.ViewContainer

@RunWith(RobolectricTestRunner::class)
class RunnableDispatcherTest {
    class Counted : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            created++
        }

        companion object {
            var created = 0
        }
    }

    private fun run(target: Any?, kind: Int) = RunnableDispatcher(target, kind).run()

    @Test
    fun monitorFlagsRendererAtTimeout() {
        val renderer = AudioRenderer(AudioRenderer.EventDispatcher(null) {})
        val monitor = PlaybackMonitor(renderer).apply { elapsedTime = 299_999 }
        run(monitor, 0)
        assertFalse(renderer.timeoutReached)
        monitor.elapsedTime = 300_000
        run(monitor, 0)
        assertTrue(renderer.timeoutReached)
        assertEquals(0L, monitor.elapsedTime)
    }

    @Test
    fun activityIsRecreatedUnlessFinishing() {
        for (sdk in listOf(35, 25)) {
            Counted.created = 0
            val activity = Robolectric.buildActivity(Counted::class.java).setup().get()
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            try {
                run(activity, 2)
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, Counted.created)
        }
        val finishing = Robolectric.buildActivity(Counted::class.java).setup().get()
        finishing.finish()
        Counted.created = 0
        run(finishing, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, Counted.created)
    }

    @Test
    fun processLifecyclePausesAndStops() {
        fun events(resumed: Int, started: Int) = ProcessLifecycleOwner().apply {
            v = resumed
            c = started
            w = false
            x = false
            run(this, 3)
        }
        val both = events(0, 0)
        assertEquals(listOf(n_2.ON_PAUSE, n_2.ON_STOP), both.z.events)
        assertTrue(both.w && both.x)
        assertEquals(listOf(n_2.ON_PAUSE), events(0, 1).z.events)
        assertEquals(emptyList<n_2>(), events(1, 0).z.events)
    }

    @Test
    fun slotRunsThenClears() {
        var runs = 0
        val slot = RunnableSlot().apply { runnable = Runnable { runs++ } }
        run(slot, 9)
        run(slot, 9)
        assertEquals(1, runs)
        assertNull(slot.runnable)
    }

    @Test
    fun releaseCounterFinishesAtZeroOnly() {
        val counter = ReleaseCounter(2)
        run(counter, 12)
        assertFalse(counter.finished)
        run(counter, 12)
        assertTrue(counter.finished)
        run(counter, 12)
        assertTrue(counter.error is IllegalStateException)
        val released = ReleaseCounter(1).apply { this.released = true }
        run(released, 12)
        assertEquals(1L, released.pendingCount)
        assertFalse(released.finished)
    }

    @Test
    fun taskFailureGoesToErrorHandlerUnlessCancelled() {
        ErrorHandler.lastError = null
        val cancelled = ListenableTask { throw IllegalStateException() }.apply { cancel(false) }
        run(cancelled, 21)
        assertNull(ErrorHandler.lastError)
        val failing = ListenableTask { throw IllegalStateException("boom") }.apply { run() }
        run(failing, 21)
        assertEquals("boom", ErrorHandler.lastError!!.cause!!.message)
    }

    @Test
    fun viewLeavesItsParent() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val view = View(context)
        parent.addView(view)
        run(ViewContainer(view), 24)
        assertNull(view.parent)
        assertEquals(0, parent.childCount)
    }

    @Test
    fun sphericalSurfaceUnhooksPlayersAndReleasesOnce() {
        val outputs = ArrayList<Any?>()
        var released = 0
        val texture = object : SurfaceTexture(0) {
            override fun release() { released++ }
        }
        val view = SphericalGLSurfaceView().apply {
            c.add(SurfaceListener { outputs.add(it) })
            e0 = texture
            f0 = object : Surface(texture) {
                override fun release() { released += 10 }
            }
        }
        run(view, 27)
        run(view, 27)
        assertEquals(listOf<Any?>(null), outputs)
        assertEquals(11, released)
    }

    @Test
    fun connectivitySinkGetsCapabilities() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        val events = ArrayList<Any?>()
        val receiver = ConnectivityBroadcastReceiver(manager)
        receiver.v = object : EventChannel.EventSink {
            override fun success(event: Any?) { events.add(event) }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun endOfStream() {}
        }
        run(receiver, 1)
        assertEquals(listOf(listOf("wifi")), events)
    }
}
