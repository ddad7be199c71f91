/*
 * Combines DrawerTaskRunnable dispatch tests for many targets with direct tests of a
 * DrawerLayout's drag callbacks. A shared layout holds a content view that records touch actions
 * and two 100-pixel drawers, left and right. The layout width w is measured once in the
 * initializer. Time advances only by idling the main looper for exact milliseconds, so each timed
 * assertion depends on animation and settle durations. The other tests build their own target and
 * check its state after one or more runs.
 */
package app.drawer

import actionbar.MenuWindowCallback
import actionbar.ToolbarMenuHost
import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupMenu
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import autoscroll.ListAutoScroller
import cache.ActiveResourceTracker
import cacheref.ResourceReference
import com.ryanheise.just_audio.AudioPlayer
import content.InstalledPackSync
import content.PackService
import content.PackStorage
import futures.CancellableFuture
import io.flutter.embedding.engine.FlutterEngine
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import player.FragmentTransitionSet
import recycler.ChangeInfo
import recycler.DefaultItemAnimator
import recycler.FastScroller
import recycler.MoveInfo
import recycler.ViewHolder
import scanner.AutoZoomController
import scanner.ZoomEvent
import sequential.SequentialRunner
import sequential.WorkerState
import tasks.CompletableTask

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @get:Rule val tmp = TemporaryFolder()

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val layout = DrawerLayout(activity)
    private val cancels = ArrayList<Int>()
    /**
     * Records every touch action the content receives, so the cancel sent when a drawer peeks
     * shows up here.
     */
    private val content = object : View(activity) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean = cancels.add(event.action)
    }
    private val left = View(activity)
    private val right = View(activity)
    private val cb = layout.mLeftCallback
    /**
     * Layout width after the first pass. A closed right drawer sits at w and an open one at w−100.
     */
    private val w: Int

    init {
        AnimationUtils.currentAnimationTimeMillis() // resync the clock an earlier test left ahead
        layout.addView(content)
        // Each drawer is 100 wide with height -1, that is MATCH_PARENT, and its gravity picks the
        // side.
        layout.addView(left, DrawerLayoutParams(100, -1, Gravity.LEFT))
        layout.addView(right, DrawerLayoutParams(100, -1, Gravity.RIGHT))
        activity.setContentView(layout)
        // Runs the pending layout so the width is known before it is read.
        idle(0)
        w = layout.width
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun lp(v: View) = v.layoutParams as DrawerLayoutParams

    /**
     * Slides the right drawer fully open, with its left edge at w−100, and waits 300 ms for it to
     * settle.
     */
    private fun openRight() = layout.mRightDragger.smoothSlideViewTo(right, w - 100, 0).also { idle(300) }

    private fun run(target: Any, kind: Int) = DrawerTaskRunnable(target, kind).run()

    @Test
    fun sequentialDrain() {
        val drains = ArrayList<Runnable>()
        // The executor only collects drain runnables, and the test runs them by hand.
        val runner = SequentialRunner { drains.add(it) }
        val order = ArrayList<Int>()
        // Task 1 starts the second drain while the first is active. The final order and a run
        // count of 1 show that this adds no extra pass.
        runner.execute { order.add(1); drains[1].run() }
        // A RuntimeException is logged once under SequentialExecutor, and draining continues.
        runner.execute { throw IllegalStateException("boom") }
        // Task 3 interrupts the thread, yet task 4 sees no interrupt. The flag is set again after
        // the drain, as Thread.interrupted() shows.
        runner.execute { order.add(3); Thread.currentThread().interrupt() }
        runner.execute { order.add(if (Thread.currentThread().isInterrupted) -4 else 4) }
        drains[0].run()
        assertEquals(listOf(1, 3, 4), order)
        assertEquals(WorkerState.IDLE, runner.workerState)
        assertEquals(1L, runner.workerRunCount)
        assertTrue(Thread.interrupted())
        assertEquals(1, ShadowLog.getLogsForTag("SequentialExecutor").size)
        // An Error escapes the drain, but the worker still returns to IDLE.
        runner.execute { throw AssertionError("fatal") }
        assertThrows(AssertionError::class.java) { drains.last().run() }
        assertEquals(WorkerState.IDLE, runner.workerState)
    }

    @Test
    fun activeResourceCleanupEndsOnInterrupt() {
        val tracker = ActiveResourceTracker()
        // The reference is enqueued on the tracker's own queue, and the cleanup thread must drop
        // key "k" from active.
        val ref = ResourceReference("k", Any(), tracker.referenceQueue)
        tracker.active["k"] = ref
        val thread = Thread(DrawerTaskRunnable(tracker, 2)).apply { isDaemon = true; start() }
        ref.enqueue()
        val end = System.currentTimeMillis() + 2000
        // Polls for up to 2 s, reading the map under the tracker's lock.
        while (synchronized(tracker) { tracker.active.isNotEmpty() } && System.currentTimeMillis() < end) Thread.sleep(5)
        assertTrue(synchronized(tracker) { tracker.active.isEmpty() })
        // Interrupting ends the cleanup loop, so the thread exits within the 2 s join.
        thread.interrupt()
        thread.join(2000)
        assertFalse(thread.isAlive)
    }

    @Test
    fun itemAnimatorPendingRuns() {
        ShadowChoreographer.setPaused(true)
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        fun holder() = ViewHolder(View(activity).also { parent.addView(it) })
        val rv = RecyclerView(activity)
        val anim = DefaultItemAnimator().also { rv.mItemAnimator = it; it.changeDuration = 200 }
        // With nothing pending, the run only clears the posted-runner flag.
        rv.mPostedAnimatorRunner = true
        run(rv, 19)
        assertFalse(rv.mPostedAnimatorRunner)
        val removed = holder()
        val move = MoveInfo(holder())
        anim.pendingRemovals.add(removed)
        anim.pendingMoves.add(move)
        anim.pendingChanges.add(ChangeInfo(holder()))
        anim.pendingAdditions.add(holder())
        // Removals start at once, and moves are batched into movesList and cleared from pending.
        // Moves are still running at 100 ms; moves and changes are done by 140 ms. Additions are
        // running at 340 ms and finished by 400 ms.
        run(rv, 19)
        assertEquals(listOf(removed), anim.removeAnimations)
        assertEquals(listOf(listOf(move)), anim.movesList)
        assertTrue(anim.pendingMoves.isEmpty())
        idle(100)
        assertEquals(1, anim.movesList.size)
        idle(40)
        assertTrue(anim.movesList.isEmpty() && anim.changesList.isEmpty())
        idle(200)
        assertEquals(1, anim.additionsList.size)
        idle(60)
        assertTrue(anim.additionsList.isEmpty())
    }

    @Test
    fun packStorageCleanup() {
        val root = tmp.newFolder()
        // With version 2 the whole a/1 and a/2/6 go and a/2/7 stays. With version 3, a stale.tmp
        // file appears under a/2 and a/2/7 stays.
        listOf("a/1/5", "a/2/6", "a/2/7").forEach { File(root, it).mkdirs() }
        run(PackStorage(root) { 2L }, 23)
        assertFalse(File(root, "a/1").exists() || File(root, "a/2/6").exists() || File(root, "a/2/stale.tmp").exists())
        run(PackStorage(root) { 3L }, 23)
        assertTrue(File(root, "a/2/stale.tmp").exists() && File(root, "a/2/7").exists())
    }

    @Test
    fun installedPackSyncAndCleanup() {
        val root = tmp.newFolder()
        listOf("a/3/7/assets", "a/3/5/assets", "b/3/2", "c/1/1/assets").forEach { File(root, it).mkdirs() }
        var synced: Map<String, Long>? = null
        val task = CompletableTask()
        // The service receives a→7, the larger of 7 and 5, and c→1. b, whose folder has no assets,
        // is left out.
        run(InstalledPackSync(PackStorage(root) { 3L }, { PackService { synced = it; task } }, { Executor { it.run() } }), 24)
        assertEquals(mapOf("a" to 7L, "c" to 1L), synced)
        // Completing the task with ["a"] deletes c, leaving a and b.
        task.setResult(listOf("a"))
        assertEquals(listOf("a", "b"), root.list()!!.sorted())
    }

    @Test
    fun listAutoScroll() {
        ShadowChoreographer.setPaused(true)
        val actions = ArrayList<Int>()
        val list = object : ListView(activity) {
            override fun onTouchEvent(ev: MotionEvent): Boolean = actions.add(ev.action)
        }
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, (1..300).map { "$it" })
        activity.setContentView(list)
        idle(0)
        val scroller = ListAutoScroller(list)
        // At the top of the list an upward scroll cannot move, so animation has stopped by 50 ms.
        scroller.start(-20f)
        idle(50)
        assertFalse(scroller.animating)
        // Scrolling down moves the list off the top and sends it exactly one ACTION_CANCEL.
        scroller.start(20f)
        repeat(10) { idle(10) }
        assertTrue(scroller.animating && list.canScrollList(-1))
        assertEquals(listOf(MotionEvent.ACTION_CANCEL), actions)
        // stop(100) winds down, and after 150 ms of idling the scroller no longer animates.
        scroller.stop(100)
        repeat(15) { idle(10) }
        assertFalse(scroller.animating)
    }

    @Test
    fun liveDataPostAndFastScrollerFade() {
        val data = LiveData<String>()
        val seen = ArrayList<String?>()
        data.observeForever { seen.add(it) }
        // Two posts before the looper runs deliver only "b", and the pending slot goes back to
        // NOT_SET.
        data.postValue("a")
        data.postValue("b")
        idle(0)
        assertEquals(listOf("b"), seen)
        assertSame(LiveData.NOT_SET, data.mPendingData)

        val f = FastScroller()
        // In state 1 with the show/hide animator running, a run switches to state 3 and a 500 ms
        // animator that starts from the current value.
        f.animationState = 1
        f.showHideAnimator.start()
        idle(100)
        val current = f.showHideAnimator.animatedValue as Float
        run(f, 18)
        assertEquals(3, f.animationState)
        assertEquals(500L, f.showHideAnimator.duration)
        assertEquals(current, f.showHideAnimator.animatedValue as Float, 0.01f)
    }

    @Test
    fun audioPositionPolling() {
        val player = AudioPlayer(FlutterEngine(activity).dartExecutor, "p")
        val exo = FragmentTransitionSet(null).also { player.exoPlayer = it }
        val poll = DrawerTaskRunnable(player, 10)
        // Each row checks the re-poll delay: 200 ms in state 2, 500 ms in state 3 with
        // playWhenReady, and 1000 ms without it. The player's index updates exactly at the delay
        // and not 1 ms before.
        for ((state, ready, delay) in listOf(Triple(2, false, 200L), Triple(3, true, 500L), Triple(3, false, 1000L))) {
            exo.playbackState = state
            exo.playWhenReady = ready
            poll.run()
            exo.currentIndex++
            idle(delay - 1)
            assertEquals(exo.currentIndex - 1, player.currentIndex)
            idle(1)
            assertEquals(exo.currentIndex, player.currentIndex)
            // Removes the posted poll so each row starts with nothing queued.
            player.handler.removeCallbacks(poll)
        }
        // State 4 posts no further poll.
        exo.playbackState = 4
        poll.run()
        assertFalse(player.handler.hasCallbacks(poll))
    }

    @Test
    fun autoZoomResetConditions() {
        // Each breaker spoils one condition. Index 5 uses the 60 s option instead, and index 6
        // changes nothing.
        val breakers = listOf<AutoZoomController.() -> Unit>({ state = 1 }, { closed.set(true) }, { zoomFuture = null },
            { zoomFuture.cancel(true) }, { currentZoom = 1f }, {}, {})
        for ((i, breaker) in breakers.withIndex()) {
            val z = AutoZoomController(AutoZoomController.Options(if (i == 5) 60_000L else 0L))
            // Every case starts in state 2 with a zoom future and zoom 2. Only the untouched case
            // resets zoom to 1 and records the auto-reset event.
            z.apply { state = 2; zoomFuture = CancellableFuture { null }; currentZoom = 2f }.breaker()
            run(z, 17)
            assertEquals(i == 6, z.lastEvent == ZoomEvent.SCANNER_AUTO_ZOOM_AUTO_RESET && z.currentZoom == 1f)
        }
    }

    @Test
    fun toolbarMenuRebuild() {
        val menu = PopupMenu(activity, View(activity)).menu
        menu.add("old")
        var prepare = true
        val host = ToolbarMenuHost(menu, object : MenuWindowCallback {
            override fun onCreatePanelMenu(featureId: Int, menu: Menu) = menu.add("new") != null
            override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) = prepare
        })
        // A run clears the old item and recreates the menu while prepare returns true. When
        // prepare returns false, the menu is left empty.
        run(host, 21)
        assertEquals("new", menu.getItem(0).title)
        prepare = false
        run(host, 21)
        assertEquals(0, menu.size())
    }

    @Test
    fun dragClampAndCapture() {
        // The left drawer is clamped at −100 and the right drawer at most at w. Vertical position
        // stays at the drawer's top.
        assertEquals(-100, cb.clampViewPositionHorizontal(left, -500))
        assertEquals(w, cb.clampViewPositionHorizontal(right, w + 9))
        assertEquals(left.top, cb.clampViewPositionVertical(left))
        // Only the left drawer is captured, and not while locked (mode 1). An edge drag on a
        // locked drawer captures nothing.
        assertTrue(cb.tryCaptureView(left))
        assertFalse(cb.tryCaptureView(right))
        layout.setDrawerLockMode(1, Gravity.LEFT)
        assertFalse(cb.tryCaptureView(left))
        cb.onEdgeDragStarted(1, 0)
        assertNull(layout.mLeftDragger.capturedView)

        layout.setDrawerLockMode(0, Gravity.LEFT)
        // With the right drawer open and the left one peeking, an edge drag captures the left
        // drawer, sets drag state 1 and clears peeking. The right drawer has closed by 300 ms.
        openRight()
        lp(left).isPeeking = true
        cb.onEdgeDragStarted(1, 0)
        assertSame(left, layout.mLeftDragger.capturedView)
        assertEquals(1, layout.mDrawerState)
        assertFalse(lp(left).isPeeking)
        idle(300)
        assertEquals(w, right.left)
        assertEquals(0, lp(right).openState)
    }

    @Test
    fun positionAndRelease() {
        // The on-screen fraction at −50 of 100 is 0.5. At −100 the drawer is fully off-screen and
        // hidden, and the right drawer at w−25 gives 0.25.
        cb.onViewPositionChanged(left, -50)
        assertEquals(0.5f, lp(left).onScreen)
        assertEquals(View.VISIBLE, left.visibility)
        cb.onViewPositionChanged(left, -100)
        assertEquals(View.INVISIBLE, left.visibility)
        layout.mRightCallback.onViewPositionChanged(right, w - 25)
        assertEquals(0.25f, lp(right).onScreen)

        // Release settles by position and velocity: at −40 (60 shown) it opens to 0, at −70 (30
        // shown) it closes to −100, and velocity 800 opens it from −90.
        for ((pos, velocity, end) in listOf(Triple(-40, 0f, 0), Triple(-70, 0f, -100), Triple(-90, 800f, 0))) {
            layout.mLeftDragger.captureChildView(left, 0)
            left.offsetLeftAndRight(pos - left.left)
            cb.onViewPositionChanged(left, pos)
            cb.onViewReleased(left, velocity)
            idle(300)
            assertEquals(end, left.left)
        }
        // A negative velocity on the right drawer opens it to w−100.
        layout.mRightDragger.captureChildView(right, 0)
        layout.mRightCallback.onViewReleased(right, -1f)
        idle(300)
        assertEquals(w - 100, right.left)
    }

    @Test
    fun idleDragOpenState() {
        // The drawer state is 2 while settling and 0 once idle, after which the left drawer reads
        // open (1).
        layout.mLeftDragger.smoothSlideViewTo(left, 0, 0)
        assertEquals(2, layout.mDrawerState)
        idle(300)
        assertEquals(0, layout.mDrawerState)
        assertEquals(1, lp(left).openState)
        assertEquals(4, content.importantForAccessibility) // hidden behind the drawer
        // Closing the drawer returns the content's accessibility importance to 0 (auto).
        layout.closeDrawer(left)
        idle(300)
        assertEquals(0, lp(left).openState)
        assertEquals(0, content.importantForAccessibility)
    }

    @Test
    fun edgePeek() {
        openRight()
        // At 150 ms the drawer has not moved. By 460 ms it peeks edgeSize pixels in, the right
        // drawer is closed, and the content has received one cancel.
        cb.onEdgeTouched(1)
        idle(150)
        assertEquals(-100, left.left)
        idle(310)
        assertEquals(-100 + layout.mLeftDragger.edgeSize, left.left)
        assertTrue(lp(left).isPeeking)
        assertEquals(w, right.left)
        assertEquals(listOf(MotionEvent.ACTION_CANCEL), cancels)

        // Running the peek task directly makes an unlocked drawer (0) peek again and leaves a
        // locked one (1) hidden. No further cancels reach the content.
        for (lock in 0..1) {
            layout.closeDrawer(left)
            idle(300)
            layout.setDrawerLockMode(lock, Gravity.LEFT)
            run(cb, 0)
            idle(300)
            assertEquals(-100 + (1 - lock) * layout.mLeftDragger.edgeSize, left.left)
        }
        assertEquals(1, cancels.size)
    }
}
