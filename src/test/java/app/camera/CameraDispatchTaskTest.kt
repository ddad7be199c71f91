/*
 * Exercises DispatchTask in kinds 1, 2, 3, 4, 22, 5, 7 and 0, chosen by its last constructor
 * argument. They cover emoji font loading on a pool, camera session results, camera state
 * observers, queue tracking, replay screenshots, runnables chosen by a flag, and request listener
 * removal. Each test checks only the observable state of the objects it passes in.
 */
package app.camera

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import androidx.lifecycle.Observer
import app.callback.ScrollState
import cameracore.CameraInfoEntry
import cameracore.CameraRequestHolder
import capture.CameraSessionConfig
import collect.RequestSource
import futures.ListenableCallback
import input.UrlSpec
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit.SECONDS
import measure.MeasureState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.DispatchHolder
import playback.FragmentHostState
import replay.ReplayEventSource
import replay.ReplayRecorderHost
import replay.ReplayViewState
import requests.RequestListenerRegistration
import tasks.GlideFontTask

@RunWith(RobolectricTestRunner::class)
class CameraDispatchTaskTest {
    /**
     * A queue-backed callback, so a test can block on poll for whatever result or failure the task
     * reports.
     */
    private class Recorder : ListenableCallback, LinkedBlockingQueue<Any>() {
        override fun onSuccess(result: Any?) { add(result) }
        override fun onFailure(error: Throwable) { add(error) }
    }

    @Test
    fun emojiFontLoadRunsOnPoolOrReportsMissingProvider() {
        val context = RuntimeEnvironment.getApplication()
        val runs = List(2) { Recorder() to ThreadPoolExecutor(1, 1, 1, SECONDS, LinkedBlockingQueue()) }
        // No provider answers the emoji font action yet, so the callback receives a
        // RuntimeException and the executor ends up shut down.
        DispatchTask(GlideFontTask(context), runs[0].first, runs[0].second, 1).run()
        assertTrue(runs[0].first.poll() is RuntimeException && runs[0].second.isShutdown)

        val name = ComponentName(context, "Fonts")
        val pm = shadowOf(context.packageManager)
        // Registers a provider with authority "fonts" for the emoji font action. The second load
        // then reports that authority and the pool terminates by itself.
        pm.addOrUpdateProvider(ProviderInfo().apply { authority = "fonts"; packageName = name.packageName; this.name = name.className })
        pm.addIntentFilterForProvider(name, IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"))
        DispatchTask(GlideFontTask(context), runs[1].first, runs[1].second, 1).run()
        assertEquals("fonts", runs[1].first.poll(5, SECONDS))
        assertTrue(runs[1].second.awaitTermination(5, SECONDS))
    }

    @Test
    fun sessionResultAndStateObserverPickOneTarget() {
        val calls = mutableListOf<Any?>()
        val holder = CameraRequestHolder(object : CameraRequestHolder.Callback {
            override fun onError(config: CameraSessionConfig?) { calls.add(config) }
            override fun onResult(results: List<*>?) { calls.add(results) }
        })
        val config = CameraSessionConfig()
        // A non-null config goes to onError and its results are ignored. A null config sends the
        // results to onResult.
        DispatchTask(config, holder, listOf(1), 2).run()
        DispatchTask(null, holder, listOf(2), 2).run()
        assertEquals(listOf(config, listOf(2)), calls)

        val cams = listOf("0", "1", "1").map { CameraInfoEntry(it) }
        val observer = object : Observer {}
        // The observer is added only to the first entry whose id is "1", so the duplicate "1" gets
        // none.
        DispatchTask(ArrayList(cams), observer, "1", 3).run()
        assertEquals(listOf(0, 1, 0), cams.map { it.cameraState.observers.size })
    }

    @Test
    fun queueTrackerCopiesQueueAndKeepsItemsForEmptyList() {
        val holder = DispatchHolder(DispatchHolder.Collector(FragmentHostState { "timeline" }))
        val tracker = holder.collector.queueTracker
        val (head, reading) = UrlSpec() to UrlSpec()
        val items = mutableListOf<Any?>(head, UrlSpec())
        // The source's list is copied, so clearing items afterwards still leaves two queued
        // entries. The head becomes both the playing and the current item, and the timeline is
        // stored under the reading item.
        DispatchTask(holder, RequestSource { items }, reading, 4).run()
        items.clear()
        assertEquals(2, (tracker.queue as List<*>).size)
        assertTrue(tracker.playingItem === head && tracker.readingItem === reading && tracker.currentItem === head)
        assertEquals("timeline", tracker.timelines[reading])

        tracker.currentItem = "kept"
        // An empty source list empties the queue but keeps the playing and reading items.
        // Timelines then cover the head, the earlier reading item and "kept", but not the newly
        // passed spec.
        DispatchTask(holder, RequestSource { items }, UrlSpec(), 4).run()
        assertTrue((tracker.queue as List<*>).isEmpty() && tracker.playingItem === head && tracker.readingItem === reading)
        assertEquals(setOf(head, reading, "kept"), tracker.timelines.keys)
    }

    @Test
    fun replayScreenshotCachedOnlyWhenPresentAndAlwaysRefreshed() {
        val host = ReplayRecorderHost()
        val state = ReplayViewState()
        host.binding.target = state
        // The screen name is set and a refresh runs on both events. Only the event with a
        // screenshot fills the cache and marks the controller dirty.
        DispatchTask(host, "Home", ReplayEventSource(1, null), 22).run()
        assertTrue(state.screenName == "Home" && !state.controller.dirty)
        DispatchTask(host, "Feed", ReplayEventSource(2, "shot"), 22).run()
        assertEquals(mapOf(2 to "shot"), state.controller.registry.cache.entries)
        assertTrue(state.controller.dirty && state.controller.refreshes == 2)
    }

    @Test
    fun flagPicksOneRunnableAndMonitorDropsRegistration() {
        val ran = mutableListOf<String>()
        // ScrollState true runs the first runnable, and MeasureState false runs the second.
        DispatchTask(ScrollState(true), Runnable { ran.add("on") }, Runnable { ran.add("off") }, 5).run()
        DispatchTask(MeasureState(false), Runnable { ran.add("on") }, Runnable { ran.add("off") }, 7).run()
        assertEquals(listOf("on", "off"), ran)

        val monitor = RequestMonitor()
        val registration = RequestListenerRegistration()
        monitor.listeners.addAll(listOf(registration, "other"))
        // Kind 0 removes just the given registration and leaves "other" in the list.
        DispatchTask(monitor, RequestListenerTask(), registration, 0).run()
        assertEquals(listOf("other"), monitor.listeners)
    }
}
