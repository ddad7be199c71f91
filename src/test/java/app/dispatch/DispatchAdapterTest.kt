/*
 * Drives DispatchAdapter, built from different targets with an integer, and checks the behaviour
 * each target leads to. The cases are sensor sampling-period method calls, codec scoring,
 * frame-count accumulation, failure messages, surface provisioning, reflective construction, view
 * matching and scanner closing. Collaborators are Robolectric framework objects or small anonymous
 * implementations, and outcomes are read back from their fields or from captured lists.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.hardware.*
import android.util.Size
import android.view.Surface
import android.widget.*
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import com.google.mlkit.vision.barcode.BarcodeScanner
import io.flutter.plugin.common.*
import io.flutter.view.TextureRegistry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class DispatchAdapterTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun samplingPeriods() {
        val manager = app.getSystemService(SensorManager::class.java)
        // Adds an accelerometer to the shadow manager so the handler has a sensor to register
        // against.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val sensors = dev.fluttercommunity.plus.sensors.SensorsPlugin(manager)
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {}
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        // The listener is set on the handler beforehand so the last assertion can find it
        // registered with the manager.
        sensors.accelerometerStreamHandler.sensorEventListener = listener
        val answers = ArrayList<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(r: Any?) { answers.add(r) }
            override fun error(c: String?, m: String?, d: Any?) {}
            override fun notImplemented() { answers.add("notImplemented") }
        }
        // The two known method names answer success with null and store the period. An unknown
        // name answers notImplemented.
        for ((method, period) in listOf("setAccelerationSamplingPeriod" to 1000, "setGyroscopeSamplingPeriod" to 2000, "setOther" to 1))
            DispatchAdapter(sensors, 0).onMethodCall(MethodCall(method, period), result)
        assertEquals(listOf(null, null, "notImplemented"), answers)
        assertEquals(1000, sensors.accelerometerStreamHandler.samplingPeriod)
        assertEquals(2000, sensors.gyroscopeStreamHandler.samplingPeriod)
        // After the period change, the preset listener is registered with the manager for the
        // accelerometer handler's sensor.
        assertTrue(shadowOf(manager).hasListener(listener, sensors.accelerometerStreamHandler.sensor))
    }

    @Test
    fun predicates() {
        val checks = DispatchAdapter(L3.Format(), 6)
        // The score is 1 when the codec check returns true, 0 when it returns false, and -1 when
        // the check throws.
        assertEquals(1, checks.getScore(c4.MediaCodecInfo { true }))
        assertEquals(0, checks.getScore(c4.MediaCodecInfo { false }))
        assertEquals(-1, checks.getScore(c4.MediaCodecInfo { throw c4.DecoderQueryException() }))
        // For an audio/eac3-joc format, a codec with the same MIME or with plain audio/eac3 scores
        // 1 when supported. An unrelated MIME scores 0 even if its check passes.
        val byFormat = DispatchAdapter(androidx.media3.common.Format().apply { sampleMimeType = "audio/eac3-joc" }, 0)
        assertEquals(1, byFormat.getScore(MediaCodecInfo("audio/eac3-joc") { true }))
        assertEquals(1, byFormat.getScore(MediaCodecInfo("audio/eac3") { true }))
        assertEquals(0, byFormat.getScore(MediaCodecInfo("audio/eac3") { false }))
        assertEquals(0, byFormat.getScore(MediaCodecInfo("audio/mp4a-latm") { true }))
    }

    @Test
    fun otherCallbacks() {
        // invoke adds the dropped buffers to dropped frames (10+3=13) and the rendered count to
        // played frames (5−2=3).
        val context = MediaMetricsListener().apply { droppedFrames = 10; playedFrames = 5 }
        DispatchAdapter(DecoderCounters().apply { droppedBufferCount = 3; renderedOutputBufferCount = -2 }, 0).invoke(context)
        assertEquals(13 to 3, context.droppedFrames to context.playedFrames)

        val texts = ArrayList<String?>()
        val receiver: (String?) -> Unit = { texts.add(it) }
        // The exception message is forwarded. When there is none, the exception's string form is
        // used, which here is the class name.
        for (e in listOf(Exception("m"), IllegalStateException())) DispatchAdapter(receiver, 0).onFailure(e)
        assertEquals(listOf("m", "java.lang.IllegalStateException"), texts)

        val surface = Surface(SurfaceTexture(0))
        var size: Size? = null
        val producer = object : TextureRegistry.SurfaceProducer {
            override fun setCallback(callback: TextureRegistry.SurfaceProducer.Callback?) {}
            override fun setSize(width: Int, height: Int) { size = Size(width, height) }
            override fun getSurface() = surface
        }
        val request = androidx.camera.core.SurfaceRequest(Size(640, 480))
        // The producer is resized to the requested 640×480, and its surface is handed to the
        // request.
        DispatchAdapter(producer, 0).onSurfaceRequested(request)
        assertEquals(Size(640, 480), size)
        assertSame(surface, request.surface)

        // A Class or a no-argument Constructor both produce a fresh instance.
        assertTrue(DispatchAdapter(StringBuilder::class.java, 8).construct() is StringBuilder)
        assertTrue(DispatchAdapter(ArrayList::class.java.getConstructor(), 0).construct() is ArrayList<*>)

        // run matches a TextView against the given class array and rejects an ImageView.
        val types = DispatchAdapter(arrayOf<Class<*>>(TextView::class.java), 0)
        assertTrue(types.run(TextView(app)))
        assertFalse(types.run(ImageView(app)))

        val scanner = BarcodeScanner()
        // Completing the scan task closes the scanner.
        DispatchAdapter(scanner, 0).onComplete(com.google.android.gms.tasks.Task())
        assertTrue(scanner.closed)
    }
}
