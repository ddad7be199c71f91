/*
 * Runs one of many deferred actions picked by kind, using payload as the receiver and argument as
 * the value for that action. Most branches cast both fields and hand them to a listener, sink or
 * static helper. A few hold logic of their own: settling a player's pending transition
 * acknowledgements, delivering a queued message, compressing an image, and counting down a shared
 * counter before releasing a codec. The casts are unchecked, so a kind paired with objects of the
 * wrong types fails with a ClassCastException when run.
 */
package app.runner

import module.ModuleState
import callbacks.StateCallback
import config.ConfigHolder
import androidx.media3.common.Timeline

import player.MessageEnvelope
import player.MessageSender
import player.TransitionUpdate
import player.ArrayTimeline
import player.PeriodHolder
import player.FragmentTransitionSet
import player.PlayerException
import player.PlayerCallbacks

import app.dispatch2.MediaCallbackAdapter
import media.MediaRenderer
import media.MediaListener
import media.MediaTask
import media.ConnectionEvent

import android.content.Context
import android.graphics.Typeface
import android.media.MediaCodec
import android.net.Uri
import android.os.Handler

import androidx.activity.ComponentActivity
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager
import com.cloudwebrtc.webrtc.utils.AnyThreadResult
import com.cloudwebrtc.webrtc.utils.AnyThreadSink
import com.fluttercandies.flutter_image_compress.ImageCompressPlugin

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import dev.steenbakker.mobile_scanner.MobileScannerHandler

import activity.BackAwareActivity
import activity.BackDispatcher

import logging.CompressLog

import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camera.media.ImageStreamReader
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import io.sentry.Breadcrumb
import io.sentry.ILogger
import io.sentry.SpanContext
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.android.ndk.NdkScopeObserver

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.HashSet

import source.ScopeSpanHolder
import consumers.IntConsumer
import app.media.parser.FontRequestCallback
import events.ListenerHolder
import locks.LockHolder
import listeners.ListenerEvent
import codec.ControlState
import playback.HostHolder
import playback.MediaItemEvent
import playback.RendererHost
import renderer.PlayerRenderer
import compress.ImageCompressCall
import exif.ExifReader
import registry.FormatRegistry
import format.ImageFormat
import scanner.ScannerSink
import scanner.OrientationSink
import mapping.OrientationMapper
import barcode.ScanResult

/**
 * All three fields are read-only, so the branch chosen at construction is the branch that runs
 * whenever this runnable is executed.
 */
class TaskRunnable(
    val kind: Int,
    val payload: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val count = (payload as Sized).count()
                (argument as IntConsumer).accept(count)
            }
            1 -> {
                val owner = payload as FragmentTransitionSet
                val update = argument as TransitionUpdate
                // Each update settles some number of acknowledgements, and the new position is
                // applied only once the owner's outstanding count reaches zero; for example, 3
                // pending minus 2 acks leaves 1, and the rest of this block is skipped.
                owner.pendingAcks -= update.acks
                val remainingAcks = owner.pendingAcks
                // A discontinuity carried by any update in the batch is kept on the owner together
                // with its reason, so it still takes effect when the last acknowledgement arrives.
                if (update.hasDiscontinuity) {
                    owner.pendingReason = update.reason
                    owner.pendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val newTimeline = update.newPosition.timeline
                    // Only a move from a non-empty timeline to an empty one clears the masking
                    // fields, so values tied to the old timeline are not carried over.
                    if (!owner.position.timeline.isEmpty() && newTimeline.isEmpty()) {
                        owner.maskingIndex = -1
                        owner.maskingPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The new timeline must be an ArrayTimeline whose parts match the owner's
                        // period holders one to one; their counts are checked before each holder
                        // gets the part at its own index.
                        val parts = (newTimeline as ArrayTimeline).timelines.asList()
                        Diagnostics.checkState(parts.size == owner.holders.size)
                        for (index in 0 until parts.size) {
                            (owner.holders.get(index) as PeriodHolder).timeline = parts.get(index) as Timeline
                        }
                    }
                    var discontinuity = true
                    val startPositionUs: Long
                    if (owner.pendingDiscontinuity) {
                        // A pending discontinuity is dropped when the new position names the same
                        // period and requests exactly the current position, because nothing has
                        // moved.
                        if (update.newPosition.periodId.equals(owner.position.periodId) &&
                            update.newPosition.requestedPositionUs == owner.position.positionUs
                        ) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            // For a non-ad period in a non-empty timeline, the requested position
                            // is shifted by that period's offset; for example, 2_000_000 µs
                            // requested with a 500_000 µs offset gives 2_500_000 µs. Otherwise the
                            // requested position is used unchanged.
                            if (!newTimeline.isEmpty() && !update.newPosition.periodId.isAd()) {
                                val newPosition = update.newPosition
                                val periodId = newPosition.periodId
                                val requestedPositionUs = newPosition.requestedPositionUs
                                val uid = periodId.uid
                                val period = owner.period
                                // getPeriod fills the owner's reusable period object, which is why
                                // period.offsetUs is read from that object after the call.
                                newTimeline.getPeriod(uid, period)
                                startPositionUs = requestedPositionUs + period.offsetUs
                            } else {
                                startPositionUs = update.newPosition.requestedPositionUs
                            }
                        } else {
                            // unset time
                            startPositionUs = -9223372036854775807L
                        }
                    } else {
                        startPositionUs = -9223372036854775807L
                        discontinuity = false
                    }
                    // The flag is cleared before the update, so the next batch starts without a
                    // discontinuity; pendingReason is not reset here and passes along its last
                    // recorded value.
                    owner.pendingDiscontinuity = false
                    owner.update(
                        update.newPosition,
                        1,
                        discontinuity,
                        owner.pendingReason,
                        startPositionUs,
                        -1,
                        false,
                    )
                }
            }
            2 -> {
                val envelope = argument as MessageEnvelope
                payload as MessageSender
                try {
                    // Entering and leaving the envelope's monitor makes this thread see every
                    // write made by whichever thread last held that lock before the message is
                    // handled.
                    synchronized(envelope) {}
                    try {
                        envelope.target.handleMessage(envelope.type, envelope.content)
                    } finally {
                        // The envelope is marked processed whether or not handleMessage throws.
                        envelope.markProcessed(true)
                    }
                } catch (e: PlayerException) {
                    Diagnostics.logError(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e,
                    )
                    // A PlayerException is logged and then rethrown unchecked, so run() fails on
                    // the thread that executes it.
                    throw RuntimeException(e)
                }
            }
            3 -> {
                val set: MutableSet<Any?> = HashSet()
                val config = payload as ConfigHolder?
                if (config != null) {
                    set.addAll(config.entries)
                }
                // fails when no callback is set
                (argument as ModuleState).callback as StateCallback
            }
            4 -> {
                val holder = payload as ListenerHolder
                val lock = argument as LockHolder
                // The empty block is used only for the visibility that comes from acquiring and
                // releasing the lock holder's monitor.
                synchronized(lock) {}
                val listener = holder.listener as MediaListener
                val collector = (listener as PlayerCallbacks).owner.eventCollector
                // The event is stamped with the time the collector computes for its current
                // period; the listener must be a PlayerCallbacks so that its owner's collector can
                // be reached.
                collector.send(
                    collector.eventTimeFor(collector.periods.current as ScopeSpanHolder),
                    1013,
                    ListenerEvent(28),
                )
            }
            5 -> {
                val event = argument as ConnectionEvent
                val listeners = ((payload as MediaCallbackAdapter).delegate as MediaRenderer).listeners
                // The event is not delivered here. It is posted as a MediaTask to the listeners'
                // handler, and it is dropped when no handler is set.
                val handler = listeners.handler as Handler?
                if (handler != null) {
                    handler.post(MediaTask(2, listeners, event))
                }
            }
            6 -> (payload as ConnectivityBroadcastReceiver).v.success(argument as ArrayList<*>?)
            7 -> WebViewCompat.d(payload as WebViewCompat.WebViewStartUpCallback, argument as WebViewStartUpResult)
            8 -> release()
            9 -> AudioSwitchManager.g(payload as AudioSwitchManager, argument as Class<*>)
            10 -> AnyThreadResult.b(payload as AnyThreadResult, argument)
            11 -> AnyThreadSink.a(payload as AnyThreadSink, argument)
            12 -> {
                // The target renderer is found in the host's registry by the event key, so it must
                // already be registered under that key.
                val adapter = (payload as HostHolder).wrapper
                val event = argument as MediaItemEvent
                ((adapter.target as RendererHost).registry.renderers.get(event.key) as PlayerRenderer).setStarted(true)
            }
            13 -> {
                val player = payload as PlayerRenderer
                // Readiness is cleared before loading, so it reflects only the new Uri.
                player.ready = false
                player.load(argument as Uri)
            }
            14 -> {
                val context = argument as Context
                val compressCall = payload as ImageCompressCall
                // The method-call arguments form a positional list of nine entries in a fixed
                // order; a list of any other shape fails with a cast or index exception.
                val arguments = compressCall.call.arguments as List<*>
                val originBytes = arguments[0] as ByteArray
                val minWidth = arguments[1] as Int
                val minHeight = arguments[2] as Int
                val quality = arguments[3] as Int
                val rotate = arguments[4] as Int
                val autoRotate = arguments[5] as Boolean
                val format = arguments[6] as Int
                val keepExif = arguments[7] as Boolean
                val inSampleSize = arguments[8] as Int
                var exifRotate = 0
                if (autoRotate) {
                    try {
                        val reader = ExifReader(ByteArrayInputStream(originBytes))
                        exifRotate = reader.orientation()
                    } catch (e: Exception) {
                        // unreadable Exif data leaves the orientation at 0
                    }
                }
                // For a 90 or 270 degree Exif orientation the requested minimums are swapped, so
                // that 800 by 600 becomes 600 by 800 and matches the image once it is turned.
                val (targetWidth, targetHeight) = when {
                    exifRotate == 90 || exifRotate == 270 -> minHeight to minWidth
                    else -> minWidth to minHeight
                }

                // An unregistered format code gets a null reply instead of an exception.
                val imageCompressor = FormatRegistry.formats.get(format) as ImageFormat?
                if (imageCompressor == null) {
                    CompressLog.log("No support format.")
                    compressCall.reply(null)
                } else {
                    // The caller's rotation and the Exif rotation are simply added, so 90 plus 270
                    // gives 360; no reduction modulo 360 happens here.
                    val totalRotate = rotate + exifRotate
                    val output = ByteArrayOutputStream()
                    // Each path replies exactly once: with the compressed bytes on success, or
                    // with null when the format is unsupported or compression throws.
                    try {
                        imageCompressor.compress(
                            context,
                            originBytes,
                            output,
                            targetWidth,
                            targetHeight,
                            quality,
                            totalRotate,
                            keepExif,
                            inSampleSize,
                        )
                        compressCall.reply(output.toByteArray())
                    } catch (e: Exception) {
                        if (ImageCompressPlugin.showLog) e.printStackTrace()
                        compressCall.reply(null)
                    } finally {
                        output.close()
                    }
                }
            }
            15 -> {
                // With no result object, the value is discarded.
                val result = payload as MethodChannel.Result?
                if (result != null) {
                    result.success(argument as Serializable?)
                }
            }
            16 -> {
                val scannerSink = payload as ScannerSink
                // Scanner events are sent only while a sink is set; with none they are dropped.
                val sink = scannerSink.sink
                if (sink != null) {
                    sink.success(argument as Map<*, *>?)
                }
            }
            17 -> {
                val scannerSink = payload as ScannerSink
                val sink = scannerSink.sink
                if (sink != null) {
                    // Barcode failures reach the sink under a fixed error code, with the argument
                    // string as the message and no details.
                    sink.error("MOBILE_SCANNER_BARCODE_ERROR", argument as String?, null)
                }
            }
            18 -> {
                val orientationSink = payload as OrientationSink
                // The device orientation is turned into a map by OrientationMapper before being
                // sent.
                val sink = orientationSink.sink
                if (sink != null) {
                    sink.success(OrientationMapper.toMap(argument as PlatformChannel.DeviceOrientation))
                }
            }
            19 -> {
                MobileScannerHandler.h(payload as MethodChannel.Result, argument as ScanResult)
            }
            20 -> {
                MobileScannerHandler.f(payload as MobileScannerHandler, argument as String)
            }
            21 -> {
                val e = payload as Exception
                MobileScannerHandler.k(argument as MethodChannel.Result, e)
            }
            22 -> {
                MobileScannerHandler.g(payload as MobileScannerHandler, argument as List<*>)
            }
            23 -> {
                BackAwareActivity.`_access$addObserverForBackInvoker`(
                    payload as ComponentActivity,
                    argument as BackDispatcher,
                )
            }
            24 -> {
                (payload as FontRequestCallback).onTypefaceLoaded(argument as Typeface)
            }
            25 -> {
                val error = argument as IllegalStateException
                ImageStreamReader.a(payload as EventChannel.EventSink, error)
            }
            26 -> {
                JavaScriptChannel.a(payload as JavaScriptChannel, argument as String)
            }
            27 -> {
                SentryFrameMetricsCollector.a(payload as SentryFrameMetricsCollector, argument as ILogger)
            }
            28 -> {
                NdkScopeObserver.e(payload as NdkScopeObserver, argument as SpanContext)
            }
            else -> {
                NdkScopeObserver.d(payload as NdkScopeObserver, argument as Breadcrumb)
            }
        }
    }

    /**
     * Counts down a shared counter under control.lock. Only the call that brings it to exactly
     * zero releases the control and then calls start on the codec, and a count that drops below
     * zero records an IllegalStateException.
     */
    private fun release() {
        val control = payload as ControlState
        val codec = argument as MediaCodec?
        synchronized(control.lock) {
            // Once released, later calls return without touching the counter.
            if (control.released) return
            control.counter -= 1L
            val remaining = control.counter
            when {
                // For example, a count of 2 drops to 1 and returns here, while a count of 1 drops
                // to 0 and goes on to release.
                remaining > 0L -> return
                remaining < 0L -> {
                    val error = IllegalStateException()
                    // Locking the same monitor again is reentrant, so this nested block does not
                    // block.
                    synchronized(control.lock) {
                        control.error = error
                    }
                    return
                }
                else -> {
                    control.doRelease()
                    if (codec != null) {
                        // Failures from start are stored in control.error and not thrown; other
                        // exception types are wrapped, so this method only ever stores an
                        // IllegalStateException.
                        try {
                            codec.start()
                        } catch (e: IllegalStateException) {
                            synchronized(control.lock) {
                                control.error = e
                            }
                        } catch (e: Exception) {
                            val wrapped = IllegalStateException(e)
                            synchronized(control.lock) {
                                control.error = wrapped
                            }
                        }
                    }
                }
            }
        }
    }
}
