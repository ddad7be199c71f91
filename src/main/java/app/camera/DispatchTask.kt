/*
 * Runs one of many unrelated callbacks off a single `Runnable` type, chosen by `taskId`, with
 * three untyped argument slots. `run` casts `first`, `second` and `third` to the types that branch
 * expects, so the creator must pair each id with matching arguments or the cast throws when the
 * task runs. Ids 0 to 27 have their own branches, and any other id falls through to the
 * replay-cache branch. No state is shared between runs beyond the objects passed in.
 */
package app.camera

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.fragment.app.DefaultSpecialEffectsController.AnimationEffect
import androidx.fragment.app.DefaultSpecialEffectsController.TransitionEffect
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.lifecycle.Observer
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig

import app.callback.ItemEntry
import app.callback.ScrollState

import cameracore.CameraInfoEntry
import cameracore.CameraRequestHolder

import capture.CameraSessionConfig

import collect.ListUtils
import collect.RequestSource

import emoji.FontProvider
import emoji.FontRequestCallbackWrapper
import emoji.FontRequestWorker

import futures.ListenableCallback

import input.RequestDispatchTarget
import input.UrlSpec
import input.WebRequestHolder

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import io.sentry.IScope
import io.sentry.ReplayRecording
import io.sentry.SentryOptions
import io.sentry.SpanContext
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.android.replay.util.ExecutorsKt
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import io.sentry.cache.PersistingScopeObserver

import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor

import measure.MeasureState

import media.ScopeSpanHolder

import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame

import mediastate.ViewTransitionState

import playback.DispatchHolder
import playback.FragmentHostState
import playback.ViewModelStoreOwnerState

import player.FragmentTransitionHolder
import player.FragmentTransitionSet

import replay.ReplayRecorderHost
import replay.ReplayViewState

import replaystate.ReplayCacheHolder
import replaystate.ReplayHostState

import requests.RequestListenerRegistration

import results.ResultCallback

import tasks.EntryConsumer
import tasks.GlideFontTask

import tracking.ModelRegistry

class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val taskId: Int,
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // The monitor's listener list is cast to a mutable list and the finished
                // registration is removed from it after logging, so this must run where that list
                // may be changed.
                val monitor = first as RequestMonitor
                Log.d("RequestMonitor", "RequestListener ${second as RequestListenerTask?} done $monitor")
                val listeners = monitor.listeners as MutableList<Any?>
                listeners.remove(third as RequestListenerRegistration?)
            }

            1 -> {
                val task = first as GlideFontTask
                val listenableCallback = second as ListenableCallback
                val threadPool = third as ThreadPoolExecutor
                try {
                    // A missing config throws straight into the catch below, so the callback's
                    // failure path also covers "no font provider".
                    val config = DefaultEmojiCompatConfig.create(task.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val worker = config.loader as FontRequestWorker
                    val lock = worker.lock
                    // The executor is assigned while holding the worker's own lock so code that
                    // reads it under that lock sees the pool.
                    synchronized(lock) {
                        worker.executor = threadPool
                    }
                    // The same loader object is used both as a worker and as a provider, so it
                    // must implement both types.
                    val provider = config.loader as FontProvider
                    val wrapper = FontRequestCallbackWrapper(listenableCallback, threadPool)
                    provider.load(wrapper)
                } catch (t: Throwable) {
                    listenableCallback.onFailure(t)
                    threadPool.shutdown()
                }
            }

            2 -> {
                val config = first as CameraSessionConfig?
                val controller = second as CameraRequestHolder
                // A non-null `first` means an error, and the result list in `third` is ignored.
                // Otherwise `third`, possibly null, is delivered as the result.
                if (config != null) {
                    controller.callback.onError(config)
                } else {
                    controller.callback.onResult(third as List<*>?)
                }
            }

            3 -> {
                val infos = first as ArrayList<*>
                val observer = second as Observer?
                val key = third as String?
                try {
                    // The first entry whose camera id equals `key` wins; with no match nothing is
                    // observed, and an `IllegalArgumentException` from the lookup or subscribe is
                    // swallowed.
                    val entry = infos.firstOrNull { (it as CameraInfoEntry).getCameraId() == key } as CameraInfoEntry?
                    entry?.getCameraState()?.observeForever(observer)
                } catch (e: IllegalArgumentException) {
                    // ignored
                }
            }

            4 -> {
                val controller = first as DispatchHolder
                val spans = (second as RequestSource).getItems()
                val manager = controller.collector.player
                val registry = controller.collector.queueTracker
                // The queue is replaced with a copy, so later changes to the source do not affect
                // it.
                registry.queue = ListUtils.copyOf(spans)
                // With items [a, b] and `third` c, `playingItem` becomes a and `readingItem` c. An
                // empty source keeps the previous playing and reading items.
                if (!spans.isEmpty()) {
                    registry.playingItem = spans.get(0) as UrlSpec?
                    registry.readingItem = third as UrlSpec
                }
                // The current item is only derived when none is set, so an existing one survives a
                // queue refresh.
                if (registry.currentItem == null) {
                    registry.currentItem = ModelRegistry.findCurrentItem(
                        manager,
                        registry.queue as ListUtils?,
                        registry.playingItem as UrlSpec?,
                        registry.period as ViewModelStoreOwnerState?
                    )
                }
                // Timelines are updated on every run, whether or not the current item was just
                // recomputed.
                registry.updateTimelines((manager as FragmentHostState).getCurrentTimeline())
            }

            5 -> {
                val state = first as ScrollState
                // The state's `active` flag picks which of the two runnables runs; exactly one of
                // them runs.
                if (state.active) (second as Runnable).run() else (third as Runnable).run()
            }

            6 -> {
                (first as EntryConsumer).accept(second as ItemEntry?, third as Map.Entry<*, *>?)
            }

            7 -> {
                val state = first as MeasureState
                if (state.active) (second as Runnable).run() else (third as Runnable).run()
            }

            8 -> {
                val holder = first as FragmentTransitionHolder
                val spans = (second as RequestSource).getItems()
                val info = holder.collector.player
                val dispatcher = holder.collector.queueTracker
                // Same sequence as id 4 with span-holder types: copy the queue, set the playing
                // and reading items only when non-empty, fill a missing current entry, then
                // refresh timelines.
                dispatcher.queue = ListUtils.copyOf(spans)
                if (!spans.isEmpty()) {
                    dispatcher.playingItem = spans.get(0) as ScopeSpanHolder?
                    dispatcher.readingItem = third as ScopeSpanHolder
                }
                if (dispatcher.currentItem == null) {
                    dispatcher.currentItem = ModelRegistry.findCurrentEntry(
                        info,
                        dispatcher.queue as ListUtils?,
                        dispatcher.playingItem as ScopeSpanHolder?,
                        dispatcher.period as ViewTransitionState?
                    )
                }
                dispatcher.refreshTimelines((info as FragmentTransitionSet).getCurrentTimeline())
            }

            9 -> {
                val container = first as ViewGroup
                val context = third as AnimationEffect
                // The view transition on the container is ended before the animation effect is
                // marked complete on its operation.
                container.endViewTransition(second as View?)
                context.animationInfo.operation.completeEffect(context)
            }

            10 -> {
                val entering = (first as Operation).fragment
                val exiting = (second as Operation).fragment
                val effect = third as TransitionEffect
                val isPop = effect.isPop
                val elements = effect.lastInViews
                val callback = FragmentTransition.INSTANCE
                // On a pop the exiting fragment's enter-transition callback is chosen, otherwise
                // the entering fragment's.
                val canceledCallback = if (isPop) exiting.getEnterTransitionCallback() else entering.getEnterTransitionCallback()
            }

            11 -> {
                val impl = first as FragmentTransitionImpl
                val rect = third as Rect
                // The `Rect` in `third` is passed along with the view to receive the bounds.
                FragmentTransitionImpl.getBoundsOnScreen(rect, second as View?)
            }

            12 -> {
                // Ids 12 to 21 and 24 to 27 pass their three slots, cast but otherwise unchanged,
                // to a library static method. The first slot is the receiver object where one
                // exists.
                WebViewCompat.b(first as WebViewStartUpConfig?, second as WebViewCompat.WebViewStartUpCallback?, third as Context?)
            }

            13 -> {
                val client = first as WebViewClientProxyApi.WebViewClientCompatImpl
                WebViewClientProxyApi.WebViewClientCompatImpl.p(client, second as WebView?, third as ClientCertRequest?)
            }

            14 -> {
                val client = first as WebViewClientProxyApi.WebViewClientCompatImpl
                WebViewClientProxyApi.WebViewClientCompatImpl.A(client, second as WebView?, third as WebResourceRequest?)
            }

            15 -> {
                val client = first as WebViewClientProxyApi.WebViewClientImpl
                WebViewClientProxyApi.WebViewClientImpl.s(client, second as WebView?, third as WebResourceRequest?)
            }

            16 -> {
                val client = first as WebViewClientProxyApi.WebViewClientImpl
                WebViewClientProxyApi.WebViewClientImpl.j(client, second as WebView?, third as ClientCertRequest?)
            }

            17 -> {
                val strategy = first as PixelCopyStrategy
                PixelCopyStrategy.a(strategy, second as ViewHierarchyNode?, third as View?)
            }

            18 -> {
                val strategy = first as PixelCopyStrategy
                PixelCopyStrategy.c(strategy, second as View?, third as ArrayList<*>?)
            }

            19 -> {
                ExecutorsKt.a(first as Runnable?, second as SentryOptions?, third as String?)
            }

            20 -> {
                val list = first as PersistableLinkedList
                PersistableLinkedList.b(list, second as ReplayRecording?, third as ReplayCache?)
            }

            21 -> {
                val observer = first as PersistingScopeObserver
                PersistingScopeObserver.b(observer, second as SpanContext?, third as IScope?)
            }

            22 -> {
                val controller = (first as ReplayRecorderHost).binding.target
                val screenName = second as String?
                val state = controller as ReplayViewState
                // The screen name is stored before the screenshot is handled, so it is set even
                // when no image is available.
                state.screenName = screenName
                val source = third as replay.ReplayEventSource
                val screenshot = source.getElement()
                val overlay = state.controller
                // Only a non-null screenshot is cached under the source's id and marks the overlay
                // dirty. `refresh` runs in both cases.
                if (screenshot != null) {
                    overlay.registry.cache.entries.put(source.getId(), screenshot)
                    overlay.dirty = true
                }
                overlay.refresh()
            }

            23 -> {
                val holder = first as WebRequestHolder
                val callback = third as ResultCallback?
                val dispatcher = second as RequestDispatchTarget
                // The holder supplies the index and spec, and the callback in `third` may be null.
                dispatcher.dispatch(holder.index, holder.spec, callback)
            }

            24 -> {
                val parser = first as ExternalParser
                ExternalParser.c(parser, second as InputStream?, third as Metadata?)
            }

            25 -> {
                val renderer = first as EglRenderer
                EglRenderer.f(renderer, second as CountDownLatch?, third as EglRenderer.FrameListener?)
            }

            26 -> {
                val renderer = first as EglRenderer
                EglRenderer.b(renderer, second as CountDownLatch?, third as EglRenderer.RenderListener?)
            }

            27 -> {
                val renderer = first as VideoFileRenderer
                VideoFileRenderer.d(renderer, second as VideoFrame.I420Buffer?, third as VideoFrame?)
            }

            else -> {
                // Any id not matched above ends here; it mirrors id 22 with replay-state types:
                // set the screen name, cache a non-null frame under the event id, mark dirty, then
                // refresh.
                val holder = first as ReplayHostState
                val screenName = second as String?
                val binding = holder.binding
                val event = third as replaystate.ReplayEventSource
                val cacheHolder = binding.target as ReplayCacheHolder
                cacheHolder.screenName = screenName
                val image = event.getFrame()
                val recorder = cacheHolder.recorder
                if (image != null) {
                    recorder.registry.cache.entries.put(event.getId(), image)
                    recorder.dirty = true
                }
                recorder.refresh()
            }
        }
    }
}
