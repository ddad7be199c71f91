/*
 * Gathers many single-method callbacks from camera, media playback, sensors, barcode scanning, key
 * handling, WebView start-up, JSON object building and error-tracking libraries into one class
 * that holds an untyped helper object and an integer selector. Each callback casts the helper to
 * the type it needs, then either forwards to a static routine or does the work itself. Where one
 * interface method serves several uses, the selector picks the branch, so each instance must be
 * built with a selector and helper that match, or a cast throws. Both fields are fixed at
 * construction, and the only state shared between instances is the executor in the companion.
 */
package app.dispatch

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

import androidx.media3.common.PlaybackException
import androidx.media3.common.Format

import androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer

import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.MediaMetricsListener

import androidx.media3.extractor.ts.SeiReader

import android.view.View

import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult

import c4.DecoderQueryException
import c4.ScoreProvider

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions

import dev.fluttercommunity.plus.sensors.SensorsPlugin
import dev.steenbakker.mobile_scanner.MobileScannerHandler

import e6.SurfaceRequestCallback

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

import J.SurfaceResultListener

import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.util.ViewUtils
import io.flutter.view.TextureRegistry
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.core.internal.util.AndroidRuntimeManager
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.util.HintUtils
import io.sentry.util.TracingUtils
import io.sentry.util.runtime.IRuntimeManager

import java.io.IOException
import java.lang.reflect.Constructor
import java.util.concurrent.Executors

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

import androidx.media3.extractor.TrackOutput

/**
 * Shared callback implementation; [seen] selects which behaviour a multi-purpose callback runs,
 * and [helper] is the object that behaviour works on.
 */
class DispatchAdapter(
    @JvmField val helper: Any?,
    @JvmField val seen: Int
) : T0.ValueCallback, WebViewCompat.WebViewStartUpCallback, SeiConsumer, ScoreProvider, MethodChannel.MethodCallHandler,
    ObjectConstructor<Any?>, Preview.SurfaceProvider, OnSuccessListener, OnFailureListener,
    OnCompleteListener, ZoomSuggestionOptions.ZoomCallback, MediaCodecUtil.ScoreProvider,
    ViewUtils.ViewVisitor, KeyEventChannel.EventResponseHandler, ScopeCallback,
    IRuntimeManager.IRuntimeManagerCallback<Any?>, HintUtils.SentryHintFallback,
    Scope.IWithPropagationContext {

    // The second argument is not kept.
    constructor(
        seen: Int,
        ignored: Any?,
        helper: Any?
    ) : this(helper, seen)

    /**
     * Only parent is kept; the other arguments are dropped, and seen is fixed at 2 so invoke takes
     * its else branch and reads parent.dataType.
     */
    constructor(
        eventTime: AnalyticsListener.EventTime?,
        loadEventInfo: LoadEventInfo,
        parent: MediaLoadData,
        lines: IOException,
        statements: Boolean
    ) : this(parent, 2)

    /**
     * The helper must be a WebViewStartUpCallback; it is passed on together with the start-up
     * result.
     */
    override fun onSuccess(result: WebViewStartUpResult) {
        WebViewCompat.c(helper as WebViewCompat.WebViewStartUpCallback, result)
    }

    /**
     * The helper must be a SeiReader; its outputs, cast to an array of TrackOutput, are passed on
     * with the long value and the buffer unchanged.
     */
    override fun consume(servers: Long, input: androidx.media3.common.util.ParsableByteArray) {
        v1.ExtractorHelpers.consume(servers, input, (helper as SeiReader).outputs as Array<TrackOutput>)
    }

    /**
     * The helper must be a Runnable, and the result is whatever the static call returns.
     */
    override fun run(): Any? {
        return AndroidRuntimeManager.a(helper as Runnable)
    }

    /**
     * Both branches pass the value and class through unchanged; only the helper's expected type
     * differs.
     */
    override fun accept(v: Any?, clazz: Class<*>) {
        when (seen) {
            24 -> {
                HintUtils.a(helper as ILogger, v, clazz)
            }
            else -> {
                HintUtils.b(helper as HintUtils.SentryNullableConsumer<Any?>, v, clazz)
            }
        }
    }

    /**
     * Connects a camera surface request to a Flutter texture. The helper producer gets a callback
     * that wraps the request and is sized to the requested resolution. Its surface is then handed
     * back to the request.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val source = SurfaceRequestCallback(request)
        (helper as TextureRegistry.SurfaceProducer).setCallback(source)
        // The size is set before the surface is read, so the surface passed on is the one read
        // after resizing, for example at 1280 by 720.
        helper.setSize(request.resolution.width, request.resolution.height)
        // The same surface object goes both to provideSurface and to the result listener built
        // with it.
        val newInstance = helper.surface
        // One shared single-thread executor delivers the surface callback of every request.
        request.provideSurface(
            newInstance,
            surfaceCallbackExecutor,
            SurfaceResultListener(
                newInstance,
                2
            )
        )
    }

    /**
     * Serves the sensor plugin's method channel. The method name picks one of five stream
     * handlers, and the call's argument becomes that handler's sampling period. The reply is
     * success for a known name and notImplemented for anything else.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val unicode = call.method
        // A null method name and an unknown one both leave streamHandler null, which leads to
        // notImplemented below.
        val streamHandler = if (unicode != null) {
            val plugin = helper as SensorsPlugin
            when (unicode) {
                "setMagnetometerSamplingPeriod" -> plugin.magnetometerStreamHandler
                "setAccelerationSamplingPeriod" -> plugin.accelerometerStreamHandler
                "setGyroscopeSamplingPeriod" -> plugin.gyroscopeStreamHandler
                "setBarometerSamplingPeriod" -> plugin.barometerStreamHandler
                "setUserAccelerometerSamplingPeriod" -> plugin.userAccelStreamHandler
                else -> null
            }
        } else {
            null
        }
        if (streamHandler != null) {
            // The argument must be an Int. Any other value makes the cast throw before a reply is
            // sent.
            streamHandler.samplingPeriod = call.arguments as Int
            val listDeliveries = streamHandler.sensorEventListener
            // Re-registering happens only when a sensor event listener exists. Otherwise only the
            // stored value changes.
            if (listDeliveries != null) {
                val sensorManager = streamHandler.sensorManager
                // Unregistering first keeps the listener from being registered twice. The second
                // registration picks up the new sampling period.
                sensorManager.unregisterListener(listDeliveries)
                sensorManager.registerListener(
                    streamHandler.sensorEventListener,
                    streamHandler.sensor,
                    streamHandler.samplingPeriod
                )
            }
        }
        // The reply comes after any re-registration. A known handler gets success with no value
        // even when it had no listener to re-register.
        if (streamHandler != null) {
            result.success(null)
        } else {
            result.notImplemented()
        }
    }

    /**
     * The argument must be a MediaMetricsListener or the cast throws; the helper's data is written
     * onto it.
     */
    override fun invoke(p: Any?) {
        val listener = p as MediaMetricsListener
        // seen 1 and 0 expect PlaybackException and DecoderCounters helpers. Any other value expects the MediaLoadData passed to
        // the five-argument constructor.
        when (seen) {
            1 -> {
                // Overwrites any error already pending on the listener.
                listener.pendingPlayerError = helper as PlaybackException
            }
            // Adds the helper's buffer counts to the frame counts. For example, 10 dropped and 5 played
            // frames with 3 dropped and -2 rendered buffers give 13 dropped and 3 played frames.
            0 -> {
                val counters = helper as DecoderCounters
                listener.droppedFrames += counters.droppedBufferCount
                listener.playedFrames += counters.renderedOutputBufferCount
            }
            else -> {
                // Every selector other than 0 and 1 lands here, not only the 2 set by the
                // five-argument constructor.
                listener.ioErrorType = (helper as MediaLoadData).dataType
            }
        }
    }

    /**
     * The helper must be an IScope; it is passed on with the propagation context.
     */
    override fun accept(context: PropagationContext) {
        TracingUtils.b(helper as IScope, context)
    }

    /**
     * Runs whatever the task's outcome, so the helper scanner is closed after success and after
     * failure alike.
     */
    override fun onComplete(task: Task) {
        (helper as BarcodeScanner).close()
    }

    /**
     * seen 6 gives a three-way result: 1 when the check passes, 0 when it fails, and -1 when it
     * throws DecoderQueryException. Every other value uses the matching branch below.
     */
    override fun getScore(codec: Any?): Int {
        when (seen) {
            6 -> {
                // In this branch the helper must be an L3.Format and the codec a
                // c4.MediaCodecInfo.
                val format = helper as L3.Format
                val codecInfo = codec as c4.MediaCodecInfo
                var byte = -1
                try {
                    byte = if (codecInfo.isFormatSupported(format)) 1 else 0
                } catch (e: DecoderQueryException) {
                    // a failed check leaves the result at -1
                }
                return byte
            }
            else -> {
                // Other selectors use the media3 types instead, with the helper a media3 Format.
                val codecInfo = codec as MediaCodecInfo
                val target = helper as Format
                val expected = target.sampleMimeType
                // For example, a codec whose MIME type equals the target's sample MIME type but
                // which rejects the profile and level scores 0. Only a type match plus that
                // support scores 1.
                val candidate = codecInfo.mimeType
                // A codec matches when its MIME type is the target's sample MIME type or the alternative
                // codec MIME type for it, and the codec supports the target's profile and level.
                return if ((candidate == expected || candidate == MediaCodecUtil.getAlternativeCodecMimeType(target)) && codecInfo.isCodecProfileAndLevelSupported(target, false)) 1 else 0
            }
        }
    }

    /**
     * The helper must be an OnKeyEventHandledCallback; it is passed on with the framework's
     * handled flag.
     */
    override fun onFrameworkResponse(type: Boolean) {
        KeyChannelResponder.a(helper as KeyboardManager.Responder.OnKeyEventHandledCallback, type)
    }

    /**
     * The result is passed through uncast, so it must suit whichever callback the selector picks.
     */
    override fun onSuccess(result: Any?) {
        // seen 11 expects an e6.ResultCallback helper. Any other value expects an e6.SuccessCallback.
        when (seen) {
            11 -> {
                (helper as e6.ResultCallback).invoke(result)
            }
            else -> {
                (helper as e6.SuccessCallback).invoke(result)
            }
        }
    }

    /**
     * Returns the static call's answer for the helper handler and the requested ratio.
     */
    override fun setZoom(ratio: Float): Boolean {
        val context = helper as MobileScannerHandler
        return MobileScannerHandler.e(context, ratio)
    }

    /**
     * Reports a failure as text. It uses the localized message, or falls back to the exception's
     * toString when there is none, so the receiver is always given a string.
     */
    override fun onFailure(e: java.lang.Exception) {
        var localizedMessage = e.localizedMessage
        if (localizedMessage == null) {
            localizedMessage = e.toString()
        }

        // The receiver's return value is discarded.
        val receiver = helper as Function1<String?, *>
        receiver.invoke(localizedMessage)
    }

    /**
     * Selectors 19, 21, 22 and 23 each need their own helper type. Any other selector treats the
     * helper as a PropagationContext and passes the scope first, in reverse of the other branches'
     * argument order.
     */
    override fun run(scope: IScope) {
        when (seen) {
            22 -> {
                SessionCaptureStrategy.d(helper as SessionCaptureStrategy, scope)
            }
            23 -> {
                SentryFlutterReplayRecorder.d(helper as Ref.BooleanRef, scope)
            }
            21 -> {
                BufferCaptureStrategy.c(helper as BufferCaptureStrategy, scope)
            }
            19 -> {
                SentryGestureListener.c(helper as SentryGestureListener, scope)
            }
            else -> {
                TracingUtils.c(scope, helper as PropagationContext)
            }
        }
    }

    /**
     * The helper must be an array of classes; the Boolean comes from the static call on that array
     * and the view.
     */
    override fun run(view: View): Boolean {
        return ViewUtils.b(helper as Array<Class<*>>, view)
    }

    /**
     * Selector 8 expects a Class helper and any other selector expects a Constructor. Either way,
     * the new object is whatever the static call returns.
     */
    override fun construct(): Any? {
        when (seen) {
            8 -> {
                return ConstructorConstructor.k(helper as Class<*>)
            }
            else -> {
                return ConstructorConstructor.l(helper as Constructor<*>)
            }
        }
    }

    private companion object {
        /**
         * Being in the companion, it is created once and then reused by every instance. Its single
         * thread runs the tasks it is given one after another, in submission order.
         */
        val surfaceCallbackExecutor = Executors.newSingleThreadExecutor()
    }
}
