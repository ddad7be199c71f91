/*
 * Checks a LiveData that follows one source at a time, a helper that hands out one shared
 * main-thread Handler and wraps reflective calls, and a callback whose integer kind picks what
 * invoke() does with its argument. Main-looper tasks run only when idle() drains them, which is
 * how these tests observe posted updates.
 */
package app.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import camera.ResultHolder
import io.flutter.embedding.engine.dart.DartExecutor
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import plugin.KeyboardHeightPlugin

@RunWith(RobolectricTestRunner::class)
class UtilJobsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun mappedLiveDataSwitchesSources() {
        // Starts with the value passed to the constructor.
        val mapped = MappedLiveData("init")
        assertEquals("init", mapped.value)
        val seen = mutableListOf<Any?>()
        val observer = MediatorLiveData.Source<Any?>(mapped) { seen.add(it) }
        mapped.observeForever(observer)
        val first = MutableLiveData()
        first.setValue("a")
        mapped.addSource(first)
        // The value updates as soon as the source is added, but the observer is notified only
        // after the main looper runs.
        assertEquals("a", mapped.value)
        assertTrue(seen.isEmpty())
        idle()
        val second = MutableLiveData()
        mapped.addSource(second)
        idle()
        // After the switch to second, changes to first no longer reach observers.
        first.setValue("c")
        second.setValue("x")
        assertEquals(listOf("a", "x"), seen)
        observer.unplug()
        // Changes made while unplugged are not seen; observing again delivers the latest value, y.
        second.setValue("y")
        assertEquals(2, seen.size)
        mapped.observeForever(observer)
        assertEquals(listOf("a", "x", "y"), seen)
    }

    @Test
    fun reflectionGuard() {
        val handlers = ConcurrentHashMap.newKeySet<Handler>()
        // Eight threads race for the handler, and the set must end up holding a single instance.
        List(8) { Thread { handlers.add(ReflectionGuard.getMainHandler()!!) }.apply { start() } }.forEach { it.join() }
        assertEquals(Looper.getMainLooper(), handlers.single().looper)
        // A block that returns false makes the call return false and log the given message.
        assertFalse(ReflectionGuard.runGuarded("missing") { false })
        // Class and method lookup failures return false and log with these prefixes under the
        // ReflectionGuard tag.
        assertFalse(ReflectionGuard.runGuarded(null) { throw ClassNotFoundException() })
        assertFalse(ReflectionGuard.runGuarded(null) { throw NoSuchMethodException() })
        assertEquals(listOf("missing", "ClassNotFound: ", "NoSuchMethod: "), ShadowLog.getLogsForTag("ReflectionGuard").map { it.msg })
        // Other exceptions propagate to the caller.
        assertThrows(IllegalStateException::class.java) { ReflectionGuard.runGuarded("x") { throw IllegalStateException() } }
    }

    @Test
    fun switchCallbackKinds() {
        assertEquals("r", SwitchCallback(ResultHolder("r"), 1).invoke(null))
        assertEquals("*", SwitchCallback(TypeReference(), 2).invoke(KTypeProjection.STAR))
        val engine = DartExecutor()
        var received: Any? = null
        engine.dart.setMessageHandler("dev.flutter.pigeon.chat_bottom_container.FSAChatBottomContainerFlutterApi.keyboardHeight") { message, _ -> received = message }
        SwitchCallback(KeyboardHeightPlugin(engine), 3).invoke(12.5f)
        // The float arrives on the channel as a one-item list holding a double.
        assertEquals(listOf(12.5), received)
    }
}
