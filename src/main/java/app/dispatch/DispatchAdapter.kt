package app.dispatch

import E.m0_2
import E.z0_2

import L3.Q_2

import Q0.G_2
import Q0.o_2

import androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer

import Y0.a_2
import Y0.i_2

import a4.w_2

import android.view.View

import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult

import c4.m_2
import c4.s_2
import c4.v_2

import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions

import dev.steenbakker.mobile_scanner.MobileScannerHandler

import e6.n_2

import g1.r_2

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

import n1.z_2

import androidx.media3.extractor.TrackOutput

/**
 * Shared callback implementation; [seen] selects which behaviour a multi-purpose callback runs,
 * and [helper] is the object that behaviour works on.
 */
class DispatchAdapter(
    @JvmField val helper: Any?,
    @JvmField val seen: Int
) : T0.ValueCallback, WebViewCompat.WebViewStartUpCallback, SeiConsumer, v_2, MethodChannel.MethodCallHandler,
    ObjectConstructor<Any?>, m0_2, l5.f_2, l5.e_2, l5.d_2, ZoomSuggestionOptions.ZoomCallback, r_2,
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
     * its else branch and reads parent.c.
     */
    constructor(
        context: a_2?,
        rule: z_2,
        parent: k1.g_2,
        lines: IOException,
        statements: Boolean
    ) : this(parent, 2)

    override fun onSuccess(result: WebViewStartUpResult) {
        WebViewCompat.c(helper as WebViewCompat.WebViewStartUpCallback, result)
    }

    override fun consume(servers: Long, input: androidx.media3.common.util.ParsableByteArray) {
        v1.ExtractorHelpers.consume(servers, input, (helper as w_2).w as Array<TrackOutput>)
    }

    override fun run(): Any? {
        return AndroidRuntimeManager.a(helper as Runnable)
    }

    override fun accept(v: Any?, clazz: Class<*>) {
        // seen 24 expects an ILogger helper. Any other value expects a nullable consumer.
        when (seen) {
            24 -> {
                HintUtils.a(helper as ILogger, v, clazz)
            }
            else -> {
                HintUtils.b(helper as HintUtils.SentryNullableConsumer<Any?>, v, clazz)
            }
        }
    }

    override fun f(request: z0_2) {
        val source = n_2(request)
        (helper as TextureRegistry.SurfaceProducer).setCallback(source)
        helper.setSize(request.b.width, request.b.height)
        val newInstance = helper.surface
        // One shared single-thread executor delivers the surface callback of every request.
        request.a(
            newInstance,
            surfaceCallbackExecutor,
            J.c_2(
                newInstance,
                2
            )
        )
    }

    /**
     * The method name picks which sensor's sampling period to change. A null or unknown name
     * leaves the holder null, and the call is answered with notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val unicode = call.method
        var resetSuccessCountAfter = if (unicode != null) {
            val charCount = helper as c6.a_2
            when (unicode) {
                "setMagnetometerSamplingPeriod" -> charCount.e0
                "setAccelerationSamplingPeriod" -> charCount.X
                "setGyroscopeSamplingPeriod" -> charCount.Z
                "setBarometerSamplingPeriod" -> charCount.f0
                "setUserAccelerometerSamplingPeriod" -> charCount.Y
                else -> null
            }
        } else {
            null
        }
        if (resetSuccessCountAfter != null) {
            // The argument must be an Int, because the cast accepts nothing else. The new period
            // is always stored, even when no listener is registered yet.
            resetSuccessCountAfter.z = call.arguments as Int
            val listDeliveries = resetSuccessCountAfter.w
            // Re-registering happens only when a sensor listener w exists. Otherwise only the
            // stored value changes.
            if (listDeliveries != null) {
                val listener = resetSuccessCountAfter.c
                // Unregistering first keeps the listener from being registered twice. The second
                // registration picks up the new period z.
                listener.unregisterListener(listDeliveries)
                listener.registerListener(
                    resetSuccessCountAfter.w,
                    resetSuccessCountAfter.x,
                    resetSuccessCountAfter.z
                )
            }
        }
        if (resetSuccessCountAfter != null) {
            result.success(null)
        } else {
            result.notImplemented()
        }
    }

    override fun invoke(p: Any?) {
        val context = p as i_2
        // seen 1 and 0 expect G_2 and O3.f_2 helpers. Any other value expects the k1.g_2 passed to
        // the five-argument constructor.
        when (seen) {
            1 -> {
                context.n = (helper as G_2)
            }
            // Shifts the position by the helper's offsets. For example, x=10, y=5 with h=3, f=-2
            // gives x=13, y=3.
            0 -> {
                val x = context.x
                val shift = helper as O3.f_2
                context.x = x + shift.h
                context.y += shift.f
            }
            else -> {
                context.v = (helper as k1.g_2).c
            }
        }
    }

    override fun accept(context: PropagationContext) {
        TracingUtils.b(helper as IScope, context)
    }

    override fun onComplete(it: l5.i_2) {
        (helper as BarcodeScanner).close()
    }

    /**
     * seen 6 gives a three-way result: 1 when the check passes, 0 when it fails, and -1 when it
     * throws s_2. Every other value uses the matching branch below.
     */
    override fun a(csp: Any?): Int {
        when (seen) {
            6 -> {
                val subject = helper as Q_2
                val predicate = csp as m_2
                var byte = -1
                try {
                    byte = if (predicate.c(subject)) 1 else 0
                } catch (e: s_2) {
                    // a failed check leaves the result at -1
                }
                return byte
            }
            else -> {
                val entry = csp as g1.k_2
                val target = helper as o_2
                val expected = target.n
                val candidate = entry.b
                // An entry matches when its key equals target.n or the key derived by g1.s_2.b,
                // and entry.c also accepts the target.
                return if ((candidate == expected || candidate == g1.s_2.b(target)) && entry.c(target, false)) 1 else 0
            }
        }
    }

    override fun onFrameworkResponse(type: Boolean) {
        KeyChannelResponder.a(helper as KeyboardManager.Responder.OnKeyEventHandledCallback, type)
    }

    override fun b(result: Any?) {
        // seen 11 expects an e6.g_2 helper. Any other value expects an e6.h_2.
        when (seen) {
            11 -> {
                (helper as e6.g_2).invoke(result)
            }
            else -> {
                (helper as e6.h_2).invoke(result)
            }
        }
    }

    override fun setZoom(ratio: Float): Boolean {
        val context = helper as MobileScannerHandler
        return MobileScannerHandler.e(context, ratio)
    }

    override fun onFailure(e: java.lang.Exception) {
        var localizedMessage = e.localizedMessage
        // localizedMessage can be null, so toString is used instead and the receiver always gets
        // some text.
        if (localizedMessage == null) {
            localizedMessage = e.toString()
        }

        val receiver = helper as Function1<String?, *>
        receiver.invoke(localizedMessage)
    }

    override fun run(scope: IScope) {
        // Unlisted seen values expect the helper to be a PropagationContext.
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

    override fun run(view: View): Boolean {
        return ViewUtils.b(helper as Array<Class<*>>, view)
    }

    override fun construct(): Any? {
        // seen 8 builds from a Class. Every other value builds from a Constructor.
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
        val surfaceCallbackExecutor = Executors.newSingleThreadExecutor()
    }
}
