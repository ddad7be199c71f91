/*
 * Checks ResultConsumer, whose integer kind selects how accept() finishes with its two constructor
 * arguments. Kind 0 releases a surface and its texture, kind 1 closes a processor output and drops
 * its surface, and kind 3 resends window layout for an activity. Also checks that
 * StreamSpecQueryResult puts its stream specs first in hashCode and toString.
 */
package camera.usecase

import android.app.Activity
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.OpenGlRenderer
import androidx.camera.core.processing.SurfaceOutputImpl
import androidx.window.layout.adapter.sidecar.SidecarCompat
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultConsumerTest {
    @Test
    fun releasesSurfaceAndTexture() {
        var released = false
        val texture = object : SurfaceTexture(1) {
            override fun release() { released = true }
        }
        val surface = Surface(texture)
        // Kind 0 releases both, so the surface becomes invalid and the overridden release()
        // records the texture call.
        ResultConsumer(0, surface, texture).accept(null)
        assertTrue(!surface.isValid && released)
    }

    @Test
    fun closesOutputAndReleasesItsSurfaceOnce() {
        // The renderer starts out initialized and bound to the test thread.
        val renderer = OpenGlRenderer().apply { mInitialized.set(true); mGlThread = Thread.currentThread() }
        val processor = DefaultSurfaceProcessor(renderer)
        val output = SurfaceOutputImpl()
        val surface = Surface(SurfaceTexture(2))
        processor.mOutputSurfaces[output] = surface
        renderer.outputs.add(surface)
        ResultConsumer(1, processor, output).accept(null)
        // Closing the output also removes its mapping and the renderer's surface.
        assertTrue(output.closed && processor.mOutputSurfaces.isEmpty() && renderer.outputs.isEmpty())
        renderer.mInitialized.set(false)
        // A second call, with the renderer no longer initialized and no mapping left, completes
        // without throwing.
        ResultConsumer(1, processor, output).accept(null)
    }

    @Test
    fun resendsWindowLayoutForActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sent = mutableListOf<Any>()
        val host = SidecarCompat()
        // With no extension callback set, this call sends nothing.
        ResultConsumer(3, host, activity).accept(null)
        host.extensionCallback = SidecarCompat.Callback { a, layout -> assertSame(activity, a); sent.add(layout) }
        ResultConsumer(3, host, activity).accept(null)
        // The resent layout equals what the host reports for the activity.
        assertEquals(listOf(host.getWindowLayoutInfo(activity)), sent)
    }

    @Test
    fun streamSpecsComeFirstInHashAndText() {
        val specs = mapOf("a" to 1)
        val result = StreamSpecQueryResult(30, specs)
        // Specs hash first, then the result is multiplied by 31 and the frame rate is added,
        // though the constructor takes the rate first.
        assertEquals(specs.hashCode() * 31 + 30, result.hashCode())
        assertEquals("StreamSpecQueryResult(streamSpecs={a=1}, maxSupportedFrameRate=30)", result.toString())
    }
}
