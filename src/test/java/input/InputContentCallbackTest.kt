/*
 * Tests InputContentCallback, which takes different targets: an edit text for committed content, a
 * ZSL control for camera images, an insets observer and an availability source. Committing content
 * asks for URI permission first. On success it hands the edit text a content payload with copied
 * extras. On failure it returns false and delivers nothing.
 */
package input

import android.content.ClipDescription
import android.graphics.Insets
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.WindowInsets
import androidx.appcompat.widget.AppCompatEditText
import cameracore.AvailabilitySource
import cameracore.CameraImage
import capture.ZslControl
import content.TypedDelegate
import futures.FutureCompleter
import inputcontent.InputContentApi25
import inputcontent.InputContentImpl
import insets.InsetsListenerEntry
import insets.InsetsObserver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewcompat.WindowInsetsWrapper

@RunWith(RobolectricTestRunner::class)
class InputContentCallbackTest {
    @Test
    fun commitContentGrantsPermissionAndHandsPayloadToEditText() {
        val (uri, link) = Uri.parse("content://m/1") to Uri.parse("https://example.org/1")
        val content = InputContentApi25(uri, ClipDescription("img", arrayOf("image/png")), link)
        val edit = AppCompatEditText(RuntimeEnvironment.getApplication())
        val extras = Bundle().apply { putString("k", "v") }
        val key = "androidx.core.view.extra.INPUT_CONTENT_INFO"
        // Flag 1 makes the commit request permission first. The payload keeps the URI and link,
        // has source 2, and adds the input-content key to a copy of the extras, leaving the
        // caller's bundle unchanged.
        assertTrue(InputContentCallback(edit).commitContent(TypedDelegate(content, 10), 1, extras))
        val info = (edit.received.single().compat as TypedDelegate).delegate as ContentInfo
        assertTrue(info.clip.getItemAt(0).uri == uri && info.source == 2 && info.linkUri == link)
        assertTrue(info.extras!!.getString("k") == "v" && info.extras!!.containsKey(key) && !extras.containsKey(key))

        // A permission failure makes commitContent return false, so the edit text still holds only
        // the first payload.
        val refusing = object : InputContentImpl by content {
            override fun requestPermission() = throw SecurityException()
        }
        assertFalse(InputContentCallback(edit).commitContent(TypedDelegate(refusing, 10), 1, null))
        assertEquals(1, edit.received.size)
    }

    @Test
    fun zslQueuesOnlyReadyImages() {
        val zsl = ZslControl()
        val image = CameraImage()
        // A null image from the reader is skipped, and only the ready image is queued.
        InputContentCallback(zsl).onImageAvailable { null }
        InputContentCallback(zsl).onImageAvailable { image }
        assertEquals(listOf(image), zsl.imageBuffer.images.toList())
    }

    @Test
    fun insetsListenersVisitedOnlyWhenInsetsChange() {
        val observer = InsetsObserver()
        observer.listeners.add(InsetsListenerEntry().apply { callbacks.add("cb") })
        fun insets(top: Int) = WindowInsetsWrapper(WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, top, 0, 0)).build())
        val callback = InputContentCallback(observer)
        // The listener entry holds a string where a callback is expected, so visiting the
        // listeners throws ClassCastException. The throw shows when they are visited.
        assertThrows(ClassCastException::class.java) { callback.onApplyWindowInsets(null, insets(10)) }
        val same = insets(10)
        // Insets equal to the last ones are returned unchanged without visiting listeners. Changed
        // insets visit them again.
        assertSame(same, callback.onApplyWindowInsets(null, same))
        assertThrows(ClassCastException::class.java) { callback.onApplyWindowInsets(null, insets(20)) }
    }

    @Test
    fun attachCompleterFetchesOnSourceExecutor() {
        val queued = mutableListOf<Runnable>()
        val completer = FutureCompleter()
        // attachCompleter returns a label and only queues the fetch on the source's executor. The
        // future completes when the queued task runs.
        assertEquals("FetchData for CameraAvailability", InputContentCallback(AvailabilitySource({ queued.add(it) }, "on")).attachCompleter(completer))
        assertFalse(completer.future.isDone)
        queued.single().run()
        assertEquals("on", completer.future.get())
    }
}
