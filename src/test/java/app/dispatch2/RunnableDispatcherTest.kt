/*
 * Runs RunnableDispatcher against many targets, each paired with an integer, and checks what each
 * dispatch does to its target. The cases are activity recreation across SDK levels, process
 * lifecycle events, a playback timeout, one-shot runnable slots, release counting, task error
 * reporting, view detaching, spherical surface release and connectivity events. The helper builds
 * a fresh dispatcher for every call, so all state the tests observe lives in the targets
 * themselves.
 */
package app.dispatch2

import android.app.Activity
import android.graphics.SurfaceTexture
import android.net.*
import android.os.*
import android.view.*
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle.Event.*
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
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers.*
import pending.RunnableSlot
import playerimpl.SurfaceListener
import sync.ReleaseCounter
import views.ViewContainer

@RunWith(RobolectricTestRunner::class)
class RunnableDispatcherTest {
    private fun run(target: Any?, kind: Int) = RunnableDispatcher(target, kind).run()

    @Test
    fun activityRecreated() {
        for (sdk in listOf(35, 25, 0)) { // 0: finishing
            val controller = Robolectric.buildActivity(Activity::class.java).setup()
            val activity = controller.get()
            if (sdk == 0) activity.finish()
            // Reads the application's lifecycle callback list by reflection so registrations can
            // be counted.
            val callbacks = getField<ArrayList<*>>(activity.application, "mActivityLifecycleCallbacks")
            val before = callbacks.size
            // SDK_INT is patched only for the dispatch and set back to 35 right after, so the rest
            // of the loop runs under 35.
            setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            run(activity, 2)
            setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
            // Only at SDK 25 is an extra callback registered, and it is gone once the looper
            // idles. The finishing activity stays in the controller, while the other two are
            // replaced.
            assertEquals(before + (if (sdk == 25) 1 else 0), callbacks.size)
            ShadowLooper.idleMainLooper()
            assertEquals(before, callbacks.size)
            assertEquals(sdk == 0, activity === controller.get())
        }
    }

    @Test
    fun processLifecycle() {
        // The counters and pauseSent are set before dispatch, and the registry's event list shows
        // what was sent.
        fun events(resumed: Int, started: Int) = ProcessLifecycleOwner().apply {
            resumedCounter = resumed; startedCounter = started
            pauseSent = false
            run(this, 3)
        }.registry.events
        // With nothing resumed, a pause is sent, plus a stop when nothing is started. One resumed
        // activity sends nothing.
        assertEquals(listOf(ON_PAUSE, ON_STOP), events(0, 0))
        assertEquals(listOf(ON_PAUSE), events(0, 1))
        assertEquals(listOf<Any>(), events(1, 0))
    }

    @Test
    fun smallKinds() {
        val renderer = AudioRenderer(AudioRenderer.EventDispatcher(null) {})
        // 299,999 stays below the timeout. 300,000 sets timeoutReached and resets the elapsed time
        // to 0.
        val monitor = PlaybackMonitor(renderer).apply { elapsedTime = 299_999 }
        run(monitor, 0)
        assertFalse(renderer.timeoutReached)
        monitor.elapsedTime = 300_000
        run(monitor, 0)
        assertTrue(renderer.timeoutReached && monitor.elapsedTime == 0L)

        var runs = 0
        val slot = RunnableSlot().apply { runnable = Runnable { runs++ } }
        // The slot runs its runnable once, and the second dispatch finds nothing left to run.
        run(slot, 9)
        run(slot, 9)
        assertEquals(1, runs)

        val counter = ReleaseCounter(1)
        // The first release finishes the counter of 1, and a second release records an
        // IllegalStateException. An already released counter keeps its pending count at 1.
        run(counter, 12)
        assertTrue(counter.finished)
        run(counter, 12)
        assertTrue(counter.error is IllegalStateException)
        val released = ReleaseCounter(1).apply { this.released = true }
        run(released, 12)
        assertEquals(1L, released.pendingCount)

        ErrorHandler.lastError = null
        // A cancelled task reports no error. A task whose body threw reports an error whose cause
        // carries the thrown message.
        run(ListenableTask { throw IllegalStateException() }.apply { cancel(false) }, 21)
        assertNull(ErrorHandler.lastError)
        run(ListenableTask { throw IllegalStateException("boom") }.apply { run() }, 21)
        assertEquals("boom", ErrorHandler.lastError!!.cause!!.message)

        val parent = FrameLayout(getApplication())
        val view = View(getApplication())
        parent.addView(view)
        // Dispatch detaches the view from its parent.
        run(ViewContainer(view), 24)
        assertNull(view.parent)
    }

    @Test
    fun sphericalSurfaceReleasesOnce() {
        val outputs = ArrayList<Any?>()
        var released = 0
        val texture = object : SurfaceTexture(0) {
            override fun release() { released++ }
        }
        val view = SphericalGLSurfaceView().apply {
            videoSurfaceListeners.add(SurfaceListener { outputs.add(it) })
            surfaceTexture = texture
            surface = object : Surface(texture) {
                override fun release() { released += 10; super.release() }
            }
        }
        // Two dispatches notify the listeners with null once, and release the surface (10) and the
        // texture (1) once each, giving 11.
        run(view, 27)
        run(view, 27)
        assertEquals(listOf(null), outputs)
        assertEquals(11, released)
    }

    @Test
    fun connectivitySinkGetsCapabilities() {
        val manager = getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        val events = ArrayList<Any?>()
        val receiver = ConnectivityBroadcastReceiver(manager)
        receiver.v = object : EventChannel.EventSink {
            override fun success(event: Any?) { events.add(event) }
            override fun error(c: String?, m: String?, d: Any?) {}
            override fun endOfStream() {}
        }
        // With Wi-Fi on the active network, the sink receives the single list ["wifi"].
        run(receiver, 1)
        assertEquals(listOf(listOf("wifi")), events)
    }
}
