/*
 * Runs one deferred action per instance. The action is chosen by kind and applied to target cast
 * to the type that kind expects, so a mismatched pair throws a ClassCastException when run is
 * called. Many kinds forward to a single method of the target. The longer branches check a timeout
 * counter, report connectivity, recreate an activity across SDK levels, dispatch process lifecycle
 * events, decrement a locked release counter and tear down a video surface. Nothing is returned,
 * so every effect goes through the target's state or the calls made on it.
 */
package app.dispatch2

import android.app.Activity
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.HandlerThread
import android.view.ViewGroup

import androidx.core.app.ActivityRecreator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.webkit.WebViewCompat

import callbacks.TaskRunnable

import com.cloudwebrtc.webrtc.record.FrameCapturer

import controllers.UpdateController

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver

import errors.ErrorHandler

import futures.ListenableTask

import handlers.CallbackRunnable

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.platform.PlatformViewsController
import io.sentry.android.core.internal.modules.AssetsModulesLoader
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.RootViewsSpy
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.logger.LoggerBatchProcessor

import java.io.InputStream

import network.NetworkStates

import org.apache.tika.parser.external.ExternalParser

import pending.DeferredTask
import pending.RunnableSlot

import placeholders.DeferredCallback

import scheduling.PendingTask

import state.StateMachine

import sync.ReleaseCounter

import tracking.PendingCounter

import views.ViewContainer

import workers.WorkerTask

/** Runs one of several deferred actions on [target], selected by [kind]. */
class RunnableDispatcher(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val monitor = target as PlaybackMonitor
                // At 299999 nothing happens; from 300000 on, the renderer is flagged as timed out
                // and the counter is reset to 0, so the flag is set once per threshold crossing.
                if (monitor.elapsedTime >= 300000L) {
                    (monitor.rendererRef.value as AudioRenderer).timeoutReached = true
                    monitor.elapsedTime = 0L
                }
            }
            1 -> {
                val receiver = target as ConnectivityBroadcastReceiver
                val events = receiver.v
                val manager = receiver.c.a
                // Sends the description of the active network's capabilities through the
                // receiver's event sink.
                events.success(NetworkStates.describe(manager.getNetworkCapabilities(manager.activeNetwork)))
            }
            2 -> {
                val activity = target as Activity
                // A finishing activity is left alone; SDK 28 and later use recreate directly.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        val activityClass = ActivityRecreator.activityThreadClass
                        activity.recreate()
                    } else {
                        val activityClass = ActivityRecreator.activityThreadClass
                        // On SDK 26 and 27 the reflective path needs requestRelaunchActivity; other levels
                        // below 28 need a performStopActivity method to be non-null.
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val requestRelaunch = ActivityRecreator.requestRelaunchActivityMethod
                        // The reflective path needs the listed methods plus a token and a main
                        // thread read from the activity. If a method is missing, either field is
                        // null, or any step throws, control reaches the plain recreate at the end.
                        if ((!needsRelaunch || requestRelaunch != null) &&
                            (ActivityRecreator.performStopActivity3ParamsMethod != null || ActivityRecreator.performStopActivity2ParamsMethod != null)
                        ) {
                            try {
                                val token = ActivityRecreator.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        // The lifecycle callbacks stay registered across the
                                        // relaunch. A CallbackRunnable carrying the application
                                        // and callbacks is posted in finally, so it is queued
                                        // whether the relaunch succeeds or throws.
                                        val callbacks = ActivityRecreator.LifecycleCheckCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreator.mainHandler
                                        // This runnable is queued before the relaunch call, so it
                                        // runs only after the current message finishes.
                                        handler.post(TaskRunnable(6, callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                // The condition above guarantees requestRelaunch is
                                                // non-null whenever needsRelaunch is true, so this
                                                // !! cannot throw.
                                                requestRelaunch!!.invoke(
                                                    activityThread, token, null, null, 0,
                                                    false, null, null, false, false,
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(CallbackRunnable(7, application, callbacks))
                                        }
                                        // The return skips the fallback recreate, so the activity
                                        // is relaunched only once.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            3 -> {
                val processOwner = target as ProcessLifecycleOwner
                val resumedCount = processOwner.resumedCounter
                val registry = processOwner.registry
                // ON_PAUSE is dispatched only when the resumed count is zero, and pauseSent records that
                // it happened. ON_STOP then requires both startedCounter == 0 and that flag, so one run can
                // emit PAUSE then STOP in that order.
                if (resumedCount == 0) {
                    processOwner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // pauseSent is never cleared here, so once a pause has been sent, a later run can
                // send ON_STOP alone even while the resumed count is nonzero.
                if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processOwner.stopSent = true
                }
            }
            // Kinds 4, 5 and 13 to 18 hand the target to a static helper on its own class.
            4 -> WebViewCompat.a(target as WebViewCompat.WebViewStartUpCallback)
            5 -> FrameCapturer.a(target as FrameCapturer)
            6 -> (target as EventChannel.EventSink).endOfStream()
            // Each run counts as one child prepared, because onChildPrepared decrements the
            // pending count.
            7 -> (target as MediaCallbackAdapter).onChildPrepared()
            8 -> (target as PendingTask).scheduled = false
            9 -> {
                val slot = target as RunnableSlot
                val runnable = slot.runnable
                // The stored runnable runs at most once, because the slot is cleared afterwards.
                // If it throws, the slot keeps it.
                if (runnable != null) {
                    runnable.run()
                    slot.runnable = null
                }
            }
            10 -> DeferredTask.execute(target as DeferredTask)
            11 -> {
                // Kind 11 only checks the target's type.
                target as DeferredCallback
            }
            12 -> {
                val counter = target as ReleaseCounter
                // Under the lock, each run decrements pendingCount once unless the counter is
                // released. Exactly 0 calls finish and below 0 stores an IllegalStateException.
                // With pendingCount 2, the first run leaves 1, the second finishes, and a third
                // records the error if the counter is still not released.
                synchronized(counter.lock) {
                    if (!counter.released) {
                        val remaining = counter.pendingCount - 1L
                        counter.pendingCount = remaining
                        if (remaining <= 0L) {
                            // A negative count records an error instead of finishing.
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                // JVM monitors are reentrant, so the nested block on the same lock
                                // does not block.
                                synchronized(counter.lock) {
                                    counter.error = error
                                }
                            } else {
                                counter.finish()
                            }
                        }
                    }
                }
            }
            13 -> PlatformViewsController.c(target as PlatformViewsController)
            14 -> AssetsModulesLoader.a(target as AssetsModulesLoader)
            15 -> ReplayIntegration.b(target as ReplayIntegration)
            16 -> RootViewsSpy.Companion.a(target as RootViewsSpy)
            17 -> PixelCopyStrategy.d(target as PixelCopyStrategy)
            18 -> LoggerBatchProcessor.a(target as LoggerBatchProcessor)
            19 -> (target as HandlerThread).quit()
            20 -> (target as UpdateController).update()
            21 -> {
                val task = target as ListenableTask
                // A cancelled task is skipped; any Exception thrown by get is passed to
                // ErrorHandler instead of leaving run.
                if (!task.isCancelled()) {
                    try {
                        task.get()
                    } catch (e: Exception) {
                        ErrorHandler.handle(e)
                    }
                }
            }
            22 -> (target as () -> Any?).invoke()
            23 -> ExternalParser.a(target as InputStream)
            24 -> {
                val view = (target as ViewContainer).view
                val parent = view.parent
                // The view is removed only if its parent is a ViewGroup; a detached view is left
                // as it is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            25 -> (target as StateMachine).refresh()
            26 -> (target as PendingCounter).count--
            27 -> {
                val surfaceView = target as SphericalGLSurfaceView
                val surface = surfaceView.surface
                // Each listener's player is detached from the video output only when a surface
                // exists, and before anything is released.
                if (surface != null) {
                    for (listener in surfaceView.videoSurfaceListeners) {
                        listener.player.setVideoOutput(null)
                    }
                }
                val texture = surfaceView.surfaceTexture
                if (texture != null) {
                    texture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Nulling both fields means a second run finds nothing to detach or release.
                surfaceView.surfaceTexture = null
                surfaceView.surface = null
            }
            // Kind 28 executes the worker task; every kind outside 0 to 28 falls to the else
            // branch and closes the target as a camera device.
            28 -> (target as WorkerTask).execute()
            else -> (target as CameraDevice).close()
        }
    }
}
