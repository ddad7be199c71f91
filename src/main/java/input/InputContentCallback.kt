/*
 * Wraps one target object and serves several callbacks, each of which casts target to its own
 * type. The path that passes content from an input method grants read permission when the flags
 * ask for it and adds the content info to the extras. It then builds a content payload, through
 * the platform builder on API 31 and above or a compat builder below, and hands it to an edit
 * text. The other methods queue the newest camera image, keep an insets observer's cached values
 * up to date, and start availability work on an executor.
 */
package input

import cameracore.AvailabilitySource
import cameracore.CameraImage

import cameraimpl.ImageAvailableListener
import cameraimpl.ImageSource

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText

import java.util.ArrayList

import capture.DispatchRunnable
import capture.ZslControl

import content.TypedDelegate

import factory.InstanceFactory

import failures.Failures

import futures.FutureCompleter
import futures.FutureResolver

import graphics.InsetsValue

import inputcontent.InputContentImpl

import insets.InsetsListenerEntry
import insets.InsetsObserver

import instances.InstanceContainer
import instances.ProvidedInstance

import logging.CameraLog

import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoBuilderImpl
import viewcompat.ContentPayload
import viewcompat.OnApplyInsetsListener
import viewcompat.ViewContentHelper
import viewcompat.WindowInsetsImpl
import viewcompat.WindowInsetsWrapper

class InputContentCallback(@JvmField val target: Any?) : OnApplyInsetsListener, InstanceFactory, FutureResolver,
    ImageAvailableListener {

    override fun resolve(contact: InstanceContainer?): Any? = target as ProvidedInstance?

    fun commitContent(
        inputContentInfoCompat: TypedDelegate,
        flags: Int,
        bundle: Bundle?
    ): Boolean {

        // The caller's bundle is never changed; a copy gets the extra.
        var extras = bundle

        // Bit 1 of the flags asks for a read permission grant before the content is passed on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {

            try {
                (inputContentInfoCompat.delegate as InputContentImpl).requestPermission()
            } catch (exception: Exception) {

                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    exception
                )

                // If the permission request fails, nothing is handed to the edit text.
                return false
            }

            val parcelable = (inputContentInfoCompat.delegate as InputContentImpl).getInputContentInfo() as Parcelable
            extras = if (extras == null) Bundle() else Bundle(extras)

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        val description = (inputContentInfoCompat.delegate as InputContentImpl).getDescription()
        val impl = inputContentInfoCompat.delegate as InputContentImpl

        val clipData = ClipData(
            description,
            ClipData.Item(impl.getContentUri())
        )

        // Both builders get the same clip, source, link URI and extras, so the payload does not
        // depend on the API level.
        val builder: ContentInfoBuilder =
            if (Build.VERSION.SDK_INT >= 31) TypedDelegate(clipData, 2) else ContentInfoBuilderImpl().apply {

                clip = clipData
                source = 2
            }

        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)

        val payload: ContentPayload = builder.build()

        // The result is true only when performReceiveContent returns null, meaning nothing is left
        // unconsumed.
        return ViewContentHelper.performReceiveContent(
            target as AppCompatEditText,
            payload
        ) == null
    }

    override fun onImageAvailable(imageReader: ImageSource) {

        val control = target as ZslControl

        try {

            // A null image is skipped. An IllegalStateException is logged and swallowed, so the
            // listener keeps running.
            val image: CameraImage? = imageReader.acquireLatestImage()

            if (image != null) {

                control.imageBuffer.enqueue(image)
            }

        } catch (exception: IllegalStateException) {

            CameraLog.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${exception.message}")
        }
    }

    override fun onApplyWindowInsets(view: View?, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {

        val observer = target as InsetsObserver

        val impl: WindowInsetsImpl = windowInsets.impl
        val insets = InsetsValue.combine(impl.getInsets(519), impl.getInsets(64))
        val stableInsets = InsetsValue.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64))

        // The cached insets change only when either combined value differs, so repeated identical
        // insets do nothing.
        if (!insets.equals(observer.lastInsets) || !stableInsets.equals(observer.lastStableInsets)) {

            observer.lastInsets = insets
            observer.lastStableInsets = stableInsets

            val listeners: ArrayList<*> = observer.listeners

            for (i in listeners.size - 1 downTo 0) {

                val callbacks: ArrayList<*> = (listeners[i] as InsetsListenerEntry).callbacks
                val last = callbacks.size - 1

                if (last >= 0) {

                    throw Failures.forListItem(last, callbacks)
                }
            }
        }

        // The insets are returned unchanged.
        return windowInsets
    }

    override fun attachCompleter(completer: FutureCompleter): Any {

        val source = target as AvailabilitySource

        // The work runs later on the source's executor; the returned string only labels this
        // completer.
        source.executor.execute(DispatchRunnable(3, source, completer))

        return "FetchData for CameraAvailability"
    }
}
