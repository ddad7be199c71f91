/*
 * Robolectric tests of the audio bridge on a real FlutterEngine. They cover plugin registration,
 * player disposal on engine restart or destroy, BroadcastSink forwarding only while a listener is
 * attached, ObserverRenderer's allowed state transitions and stall counting, and the renderers
 * factory, ResultDispatcher codes and processing-state switch map. Results and events all collect
 * in the shared seen list, so each assertion checks the exact order of calls.
 */
package app.audio.bridge

import android.os.Looper
import com.ryanheise.just_audio.AudioPlayer
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.*
import io.flutter.plugins.GeneratedPluginRegistrant
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioBridgeTest {
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val dart = engine.dartExecutor
    private val seen = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(r: Any?) { seen.add(r) }
        override fun error(c: String, m: String?, d: Any?) { seen.add(c) }
        override fun notImplemented() { seen.add("no") }
    }

    @Test
    fun plugin() {
        GeneratedPluginRegistrant.registerWith(engine)
        val plugin = engine.plugins.plugins[0] as JustAudioPlugin
        val methods = MethodChannel(dart.dart, "com.ryanheise.just_audio.methods")
        // Each id registers a player, then the engine restarts after "a" and is destroyed after
        // "b" and "c". The player is captured first so its disposed flag can be checked later.
        val players = listOf("a", "b", "c").map {
            methods.invokeMethod("init", mapOf("id" to it), result)
            val p = plugin.handler?.players?.get(it)
            if (it == "a") engine.restart() else engine.destroy()
            p
        }
        assertTrue(players[0]!!.disposed && players[1]!!.disposed)
        // The first two init calls succeed with empty maps. The third, made after the engine was
        // destroyed, comes back as notImplemented, recorded as "no".
        assertEquals(listOf(emptyMap<String, Any>(), emptyMap<String, Any>(), "no"), seen)
    }

    @Test
    fun broadcastSink() {
        val sink = BroadcastSink(dart, "events")
        // Sent before any listener is attached, and 2 is sent after cancel, so 0 and 2 are
        // dropped. Only 1, the error code and the end marker arrive.
        sink.success(0)
        dart.listen("events", null, object : EventChannel.EventSink {
            override fun success(e: Any?) { seen.add(e) }
            override fun error(c: String?, m: String?, d: Any?) { seen.add(c) }
            override fun endOfStream() { seen.add("end") }
        })
        sink.success(1)
        sink.error("E", null, null)
        sink.endOfStream()
        dart.cancel("events", null)
        sink.success(2)
        assertEquals(listOf(1, "E", "end"), seen)
    }

    @Test
    fun observerRenderer() {
        val player = AudioPlayer(dart, "p")
        val r = ObserverRenderer(player)
        val steps = listOf({ r.start() }, { r.enable(null, null, null, false, false, 0, 0, null) }, { r.enable(null, null, null, false, false, 0, 0, null) },
            { r.reset() }, { r.start() }, { r.stop() }, { r.setCurrentStreamFinal() }, { r.replaceStream(null, null, 0, 0, null) }, { r.disable() }, { r.reset() })
        // One isFailure per step. Starting before enable, enabling twice, resetting while enabled
        // and replacing a stream after it was marked final all throw. Reset after disable
        // succeeds.
        val failed = steps.map { runCatching(it).isFailure }
        assertEquals(listOf(true, false, true, true, false, false, false, true, false, false), failed)
        // Positions 5 three times, 6 four times, then 7. Idling the main looper lets anything the
        // render posted run before stalls is read, and stalls stays 0 until the step at 7 makes it
        // 1.
        for (p in longArrayOf(5, 5, 5, 6, 6, 6, 6, 7)) {
            r.render(p, 0)
            shadowOf(Looper.getMainLooper()).idle()
            seen.add(player.stalls)
        }
        assertEquals(listOf(0, 0, 0, 0, 0, 0, 0, 1), seen)
    }

    @Test
    fun factoryDispatcherSwitchMap() {
        val l = androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener()
        assertTrue(RenderersFactory(AudioPlayer(dart, "p")).createRenderers(null, l, l, l, l).single() is ObserverRenderer)
        // Codes 0 to 3 give, in order: success with an empty map, success with null, an error with
        // code "abort", and notImplemented.
        for (code in 0..3) ResultDispatcher(result, code).run()
        assertEquals(listOf(emptyMap<String, Any>(), null, "abort", "no"), seen)
        // Maps each ProcessingState ordinal to its switch case. The first two states map to cases
        // 1 and 2, the remaining three to 0.
        assertEquals(listOf(1, 2, 0, 0, 0), ProcessingState.values().map { ProcessingStateSwitchMap.processingStateCases[it.ordinal] })
    }
}
