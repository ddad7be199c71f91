package app.audio.bridge

import android.os.Looper
import com.ryanheise.just_audio.AudioPlayer
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioBridgeTest {
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val dart = engine.dartExecutor
    private val seen = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(r: Any?) { seen.add(r) }
        override fun error(c: String, m: String?, d: Any?) { seen.add(c) }
        override fun notImplemented() { seen.add("notImplemented") }
    }

    @Test
    fun pluginServesPlayersUntilRestartOrDetach() {
        GeneratedPluginRegistrant.registerWith(engine)
        val plugin = engine.plugins.plugins[0] as JustAudioPlugin
        val methods = MethodChannel(dart.dart, "com.ryanheise.just_audio.methods")
        methods.invokeMethod("init", mapOf("id" to "a"), result)
        val first = plugin.handler.players["a"]!!
        engine.restart()
        methods.invokeMethod("init", mapOf("id" to "b"), result)
        val second = plugin.handler.players["b"]!!
        engine.destroy()
        methods.invokeMethod("init", mapOf("id" to "c"), result)
        assertTrue(first.disposed && second.disposed)
        assertEquals(listOf(emptyMap<String, Any>(), emptyMap<String, Any>(), "notImplemented"), seen)
    }

    @Test
    fun broadcastSinkReachesCurrentListenerOnly() {
        val sink = BroadcastSink(dart, "events")
        sink.success(0)
        dart.listen("events", null, object : EventChannel.EventSink {
            override fun success(e: Any?) { seen.add(e) }
            override fun error(c: String?, m: String?, d: Any?) { seen.add(m) }
            override fun endOfStream() { seen.add("end") }
        })
        sink.success(1)
        sink.error("E", "bad", null)
        sink.endOfStream()
        dart.cancel("events", null)
        sink.success(2)
        assertEquals(listOf(1, "bad", "end"), seen)
    }

    private fun fails(block: () -> Unit) = assertThrows(IllegalStateException::class.java, block)

    @Test
    fun observerRendererStates() {
        val r = ObserverRenderer(AudioPlayer(dart, "p"))
        fails { r.start() }
        fails { r.a() }
        r.G(null, null, null, false, false, 0, 0, null)
        fails { r.G(null, null, null, false, false, 0, 0, null) }
        fails { r.stop() }
        fails { r.reset() }
        r.start()
        r.stop()
        r.o()
        fails { r.m(null, null, 0, 0, null) }
        r.a()
        r.reset()
        assertEquals(0, r.A())
    }

    @Test
    fun observerRendererPostsAfterStall() {
        val player = AudioPlayer(dart, "p")
        val r = ObserverRenderer(player)
        for (p in longArrayOf(5, 5, 5, 6, 6, 6, 6, 7)) {
            r.y(p, 0)
            shadowOf(Looper.getMainLooper()).idle()
            seen.add(player.stalls)
        }
        assertEquals(listOf(0, 0, 0, 0, 0, 0, 0, 1), seen)
    }

    @Test
    fun factoryDispatcherAndSwitchMap() {
        val player = AudioPlayer(dart, "p")
        val l = X0.q_2()
        assertSame(player, (RenderersFactory(player).a(null, l, l, l, l).single() as ObserverRenderer).player)
        for (code in 0..3) ResultDispatcher(result, code).run()
        assertEquals(listOf(emptyMap<String, Any>(), null, "abort", "notImplemented"), seen)
        assertEquals(listOf(1, 2, 0, 0, 0), ProcessingState.values().map { ProcessingStateSwitchMap.processingStateCases[it.ordinal] })
    }
}
