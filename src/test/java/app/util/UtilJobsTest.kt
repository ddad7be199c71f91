package app.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.C_2
import androidx.lifecycle.D_2
import camera.ResultHolder
import io.flutter.embedding.engine.dart.DartExecutor
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import plugin.KeyboardHeightPlugin
import ui.placeholder.PlaceholderView

@RunWith(RobolectricTestRunner::class)
class UtilJobsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun mappedLiveDataSwitchesSources() {
        val mapped = MappedLiveData("init")
        assertEquals("init", mapped.d())
        val seen = mutableListOf<Any?>()
        val observer = C_2<Any?>(mapped) { seen.add(it) }
        mapped.f(observer)
        val first = D_2()
        first.k("a")
        mapped.addSource(first)
        assertEquals("a", mapped.d())
        assertTrue(seen.isEmpty())
        idle()
        first.k("b")
        val second = D_2()
        mapped.addSource(second)
        assertFalse(first.e())
        idle()
        first.k("c")
        second.k("x")
        assertEquals(listOf("a", "b", "x"), seen)
        observer.b()
        assertFalse(second.e())
        second.k("y")
        assertEquals(3, seen.size)
        mapped.f(observer)
        assertEquals(listOf("a", "b", "x", "y"), seen)
    }

    @Test
    fun reflectionGuard() {
        val handlers = ConcurrentHashMap.newKeySet<Handler>()
        List(8) { Thread { handlers.add(ReflectionGuard.getMainHandler()!!) }.apply { start() } }.forEach { it.join() }
        assertEquals(Looper.getMainLooper(), handlers.single().looper)
        assertTrue(ReflectionGuard.runGuarded("tag") { true })
        assertFalse(ReflectionGuard.runGuarded("missing") { false })
        assertFalse(ReflectionGuard.runGuarded(null) { throw ClassNotFoundException() })
        assertFalse(ReflectionGuard.runGuarded(null) { throw NoSuchMethodException() })
        assertEquals(listOf("missing", "ClassNotFound: ", "NoSuchMethod: "), ShadowLog.getLogsForTag("ReflectionGuard").map { it.msg })
        assertThrows(IllegalStateException::class.java) { ReflectionGuard.runGuarded("x") { throw IllegalStateException() } }
    }

    @Test
    fun switchCallbackKinds() {
        assertEquals("r", SwitchCallback(ResultHolder("r"), 1).invoke(null))
        val type = object : KType {
            override val classifier = null
            override val arguments = emptyList<KTypeProjection>()
            override val isMarkedNullable = false
            override val annotations = emptyList<Annotation>()
            override fun toString() = "kotlin.String"
        }
        val text = SwitchCallback(TypeReference(), 2)
        assertEquals(listOf("in kotlin.String", "*"), listOf(text.invoke(KTypeProjection.contravariant(type)), text.invoke(KTypeProjection.STAR)))
        val engine = DartExecutor()
        var received: Any? = null
        engine.dart.setMessageHandler("dev.flutter.pigeon.chat_bottom_container.FSAChatBottomContainerFlutterApi.keyboardHeight") { message, _ -> received = message }
        SwitchCallback(KeyboardHeightPlugin(engine), 3).invoke(12.5f)
        assertEquals(listOf(12.5), received)
    }

    @Test
    fun placeholderViewIsMadeFromContext() {
        val context = RuntimeEnvironment.getApplication()
        assertSame(context, PlaceholderView(context).context)
    }
}
