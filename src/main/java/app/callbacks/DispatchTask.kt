/*
 * A Runnable that holds one of eleven deferred actions, picked in run() by kind, with target,
 * extra and code cast to whatever that branch needs. Kinds 0 and 1 walk a set of listener holders
 * and fire an event for each one. Kinds 2 and 3 deliver activity results through a
 * HostResultRegistry. Kinds 4 to 7 pass code and extra on to a listener, scroll callback or
 * dispatcher. Kind 8 applies a torch mode, and kinds 9 and above report camera session or device
 * failures.
 */
package app.callbacks

import activityresult.CallbackEntry
import activityresult.ResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import app.camera.SessionCallbackWrapper
import camera.CameraOperationCanceledException
import camera.ListenerWrapper
import camera2.DeviceCallbackWrapper
import camera2.TorchController
import dispatch.Dispatcher
import dispatch.Update
import futures.FutureCompleter
import host.HostResultRegistry
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import listeners.ListenerAction
import listeners.ListenerEntry
import payload.Item
import results.ResultListener
import scroll.ScrollCallback

/** Deferred task whose behaviour is selected by [kind]. */
internal class DispatchTask(target: Any?, extra: Any?, code: Int, kind: Int) : Runnable {

    private val target: Any?
    private val extra: Any?
    private val code: Int
    private val kind: Int

    init {
        this.target = target
        this.extra = extra
        this.code = code
        this.kind = kind
    }

    /**
     * Takes code before extra and passes them on to the primary constructor in the other order, so
     * both orders fill the same fields.
     */
    constructor(target: Any?, code: Int, extra: Any?, kind: Int) : this(target, extra, code, kind)

    override fun run() {
        // Each branch casts target and extra without checking them, so a kind paired with the
        // wrong types throws ClassCastException when the task runs.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holders = target as CopyOnWriteArraySet<ListenerHolder>
                val it = holders.iterator()
                while (it.hasNext()) {
                    val holder = it.next()
                    // A cancelled holder is skipped completely: it gets no code, is not marked
                    // notified, and its event is not fired.
                    if (holder.cancelled) continue
                    // -1 means there is no code to record; any other value, such as 5, is added to
                    // the holder's callback before the event fires.
                    if (code != -1) {
                        holder.callback.add(code)
                    }
                    // The flag is set before the event is invoked, so it is already true while the
                    // event runs.
                    holder.notified = true
                    (extra as ListenerEvent).invoke(holder.value)
                }
            }

            // Same loop as kind 0, but over ListenerEntry items with a ListenerAction.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = target as CopyOnWriteArraySet<ListenerEntry>
                val it = entries.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    if (entry.cancelled) continue
                    if (code != -1) {
                        entry.callback.add(code)
                    }
                    entry.notified = true
                    (extra as ListenerAction).invoke(entry.value)
                }
            }

            2 -> {
                val result = extra as ActivityResultContract.SynchronousResult
                val registry: ResultRegistry = target as HostResultRegistry
                // code is the request code; if no key is mapped to it, the result is dropped.
                val key = registry.requestCodeToKey[code] as String?
                if (key != null) {
                    val entry = registry.keyToCallback[key] as CallbackEntry?
                    val callback = entry?.callback
                    val value = result.value
                    // With no callback registered, the value is stored in parsedResults under the
                    // key and the key is removed from pendingResults.
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, value)
                    } else {
                        // remove returns true only while the key is still launched, so a second
                        // delivery for the same key does not call the callback again.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(value)
                        }
                    }
                }
            }

            3 -> {
                // Builds a cancelled result that carries the SendIntentException and delivers it
                // under the request code.
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                intent.putExtra(
                    "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                    extra as IntentSender.SendIntentException
                )
                (target as HostResultRegistry).deliverResult(code, Activity.RESULT_CANCELED, intent)
            }

            4 -> {
                ((target as ListenerWrapper).listener as ResultListener).onResult(code, extra as Serializable)
            }

            5 -> {
                (target as ScrollCallback).onGreatestScrollPercentageIncreased(
                    code,
                    extra as Bundle,
                )
            }

            6 -> {
                (target as Dispatcher).dispatchItem(code, extra as Item)
            }

            7 -> {
                (target as Dispatcher).dispatchUpdate(code, extra as Update)
            }

            8 -> {
                val control = target as TorchController
                val completer = extra as FutureCompleter?
                val mode = code
                // Checks run in order: with no flash unit the request fails; with an inactive
                // camera the torch state resets to 0 and the request fails; otherwise the mode is
                // applied.
                if (!control.hasFlash) {
                    completer?.fail(IllegalStateException("No flash unit"))
                } else {
                    if (!control.active) {
                        control.updateTorchState(0)
                        completer?.fail(CameraOperationCanceledException("Camera is not active."))
                    } else {
                        val cameraControl = control.cameraControl
                        // Any nonzero mode counts as enabled; for example, 0 gives false and 2
                        // gives true.
                        control.torchEnabled = mode != 0
                        cameraControl.applyTorch(mode)
                        control.updateTorchState(mode)
                        // An older pending request is failed before it is replaced, so only the
                        // newest completer stays pending. It may be null.
                        val previous = control.pendingCompleter
                        previous?.fail(CameraOperationCanceledException("There is a new enableTorch being set"))
                        control.pendingCompleter = completer
                    }
                }
            }

            // code is passed as the aborted sequence id.
            9 -> {
                ((target as SessionCallbackWrapper).callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureSequenceAborted(extra as CameraCaptureSession, code)
            }

            else -> {
                ((target as DeviceCallbackWrapper).callback as CameraDevice.StateCallback)
                    .onError(extra as CameraDevice, code)
            }
        }
    }
}
