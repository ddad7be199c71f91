/*
 * Exercises DispatchTask in the kinds chosen by its last constructor argument. Kind 0 notifies a
 * listener set. Kinds 2 and 3 deliver activity results and send-intent failures to a
 * HostResultRegistry. Kind 8 drives a TorchController, whose outcome is read from the future's
 * failure cause.
 */
package app.callbacks

import activityresult.CallbackEntry
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.util.Pair
import camera.CameraOperationCanceledException
import camera2.TorchController
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import futures.FutureCompleter
import host.HostResultRegistry
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbacksDispatchTaskTest {
    /**
     * Returns the failure cause, or null when the future completed normally. get() blocks, so it
     * is used only on futures the task has already settled.
     */
    private fun cause(c: FutureCompleter) = try { c.future.get(); null } catch (e: ExecutionException) { e.cause }

    @Test
    fun listenerSetNotifiesLiveHoldersAndRecordsCodes() {
        val live = ListenerHolder("a")
        val gone = ListenerHolder("b").apply { cancelled = true }
        val seen = mutableListOf<Any?>()
        // The cancelled holder is skipped. Code 5 is recorded on the live holder, while the second
        // task, built with -1 and the event swapped in place, notifies without adding a code.
        DispatchTask(CopyOnWriteArraySet(listOf(live, gone)), ListenerEvent { seen.add(it) }, 5, 0).run()
        DispatchTask(CopyOnWriteArraySet(listOf(live)), -1, ListenerEvent { seen.add(it) }, 0).run()
        assertEquals(listOf("a", "a"), seen)
        assertEquals(setOf(5), live.callback)
        assertTrue(live.notified && !gone.notified)
    }

    @Test
    fun activityResultsReachLaunchedCallbackOnceOrAreKept() {
        val registry = HostResultRegistry()
        val got = mutableListOf<Any?>()
        registry.requestCodeToKey.putAll(mapOf(1 to "cb", 2 to "none"))
        registry.keyToCallback["cb"] = CallbackEntry { got.add(it) }
        registry.launchedKeys.add("cb")
        registry.pendingResults["none"] = "old"
        // Code 1 reaches the launched "cb" callback only with "x", and "y" is not delivered. Code
        // 2 has no callback, so "z" is stored as parsed and the old pending entry is removed. The
        // unknown code 9 leaves no trace.
        for ((code, value) in listOf(1 to "x", 1 to "y", 2 to "z", 9 to "w")) DispatchTask(registry, SynchronousResult(value), code, 2).run()
        assertEquals(listOf("x"), got)
        assertEquals(mapOf("none" to "z"), registry.parsedResults)
        assertTrue(registry.pendingResults.isEmpty())

        val error = SendIntentException("boom")
        // A failed send for code 2 is kept as a pending pair of 0 and an Intent that carries the
        // exception under the send-intent extra.
        DispatchTask(registry, error, 2, 3).run()
        val kept = registry.pendingResults["none"] as Pair<*, *>
        assertEquals(0, kept.first)
        assertSame(error, (kept.second as Intent).getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"))
    }

    @Test
    fun torchNeedsFlashAndActiveCameraAndKeepsNewestRequest() {
        val applied = mutableListOf<Int>()
        val noFlash = FutureCompleter()
        // Without a flash unit the request fails with IllegalStateException.
        DispatchTask(TorchController(false) { applied.add(it) }, noFlash, 1, 8).run()
        assertTrue(cause(noFlash) is IllegalStateException)

        val torch = TorchController(true) { applied.add(it) }.apply { torchState = 1 }
        val inactive = FutureCompleter()
        // On an inactive camera the request is cancelled and torchState falls back to 0.
        DispatchTask(torch, inactive, 1, 8).run()
        assertTrue(cause(inactive) is CameraOperationCanceledException && torch.torchState == 0)

        torch.active = true
        val first = FutureCompleter()
        val second = FutureCompleter()
        // Two requests on an active camera both apply mode 1. The first completer is cancelled
        // when the second replaces it, and the second stays pending.
        DispatchTask(torch, first, 1, 8).run()
        DispatchTask(torch, second, 1, 8).run()
        assertTrue(applied == listOf(1, 1) && torch.torchEnabled && torch.torchState == 1)
        assertTrue(cause(first) is CameraOperationCanceledException)
        assertTrue(torch.pendingCompleter === second && !second.future.isDone)
    }
}
