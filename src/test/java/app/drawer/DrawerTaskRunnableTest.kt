package app.drawer

import actionbar.MenuWindowCallback
import actionbar.ToolbarMenuHost
import android.app.Activity
import android.os.Looper
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupMenu
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import autoscroll.ListAutoScroller
import content.InstalledPackSync
import content.PackService
import content.PackStorage
import futures.CancellableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLog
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
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class DrawerTaskRunnableTest {
    @get:Rule val tmp = TemporaryFolder()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun sequentialDrainRunsOneWorkerInOrder() {
        val drains = ArrayList<Runnable>()
        val runner = SequentialRunner { drains.add(it) }
        val order = ArrayList<Int>()
        runner.execute { order.add(1); drains[1].run() }
        runner.execute { throw IllegalStateException("boom") }
        runner.execute { order.add(3); Thread.currentThread().interrupt() }
        runner.execute { order.add(if (Thread.currentThread().isInterrupted) -4 else 4) }
        drains[0].run()
        assertEquals(listOf(1, 3, 4), order)
        assertEquals(WorkerState.IDLE, runner.workerState)
        assertEquals(1L, runner.workerRunCount)
        assertTrue(Thread.interrupted())
        assertEquals(1, ShadowLog.getLogsForTag("SequentialExecutor").size)
        runner.execute { throw AssertionError("fatal") }
        assertThrows(AssertionError::class.java) { drains.last().run() }
        assertEquals(WorkerState.IDLE, runner.workerState)
    }

    @Test
    fun itemAnimatorStartsRemovalsAndDelaysTheOtherBatches() {
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        fun holder() = ViewHolder(View(activity).also { parent.addView(it) })
        val rv = RecyclerView(activity)
        val anim = DefaultItemAnimator().also { rv.mItemAnimator = it; it.changeDuration = 200 }
        rv.mPostedAnimatorRunner = true
        DrawerTaskRunnable(rv, 19).run()
        assertFalse(rv.mPostedAnimatorRunner)
        val removed = holder()
        val move = MoveInfo(holder())
        anim.pendingRemovals.add(removed)
        anim.pendingMoves.add(move)
        anim.pendingChanges.add(ChangeInfo(holder()))
        anim.pendingAdditions.add(holder())
        DrawerTaskRunnable(rv, 19).run()
        assertEquals(listOf(removed), anim.removeAnimations)
        assertEquals(listOf(listOf(move)), anim.movesList)
        assertTrue(anim.pendingMoves.isEmpty() && anim.pendingChanges.isEmpty() && anim.pendingAdditions.isEmpty())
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
    fun packStorageDropsOldVersionsAndMarksStale() {
        val root = tmp.newFolder()
        listOf("a/1/5", "a/2/6", "a/2/7", "b/4/1").forEach { File(root, it).mkdirs() }
        DrawerTaskRunnable(PackStorage(root) { 3L }, 23).run()
        assertFalse(File(root, "a/1").exists() || File(root, "a/2/6").exists())
        assertTrue(File(root, "a/2/stale.tmp").exists() && File(root, "a/2/7").exists())
        DrawerTaskRunnable(PackStorage(root) { 4L }, 23).run()
        assertFalse(File(root, "b/4/stale.tmp").exists())
    }

    @Test
    fun installedPackSyncHandsVersionsToServiceAndCleansByResult() {
        val root = tmp.newFolder()
        listOf("a/3/7/assets", "a/3/5/assets", "b/3/2", "c/1/1/assets").forEach { File(root, it).mkdirs() }
        var synced: Map<String, Long>? = null
        val task = CompletableTask()
        val service = PackService { synced = it; task }
        val storage = PackStorage(root) { 3L }
        DrawerTaskRunnable(InstalledPackSync(storage, { service }, { Executor { it.run() } }), 24).run()
        assertEquals(mapOf("a" to 7L, "c" to 1L), synced)
        task.setResult(listOf("a"))
        assertEquals(listOf("a", "b"), root.list()!!.sorted())
    }

    @Test
    fun autoScrollCancelsOnceScrollsEachFrameAndStops() {
        val actions = ArrayList<Int>()
        val list = object : ListView(activity) {
            override fun onTouchEvent(ev: MotionEvent): Boolean = actions.add(ev.action)
        }
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, (1..300).map { "$it" })
        activity.setContentView(list)
        idle(0)
        val scroller = ListAutoScroller(list)
        scroller.start(-20f)
        idle(50)
        assertFalse(scroller.animating)
        scroller.start(20f)
        idle(100)
        assertTrue(scroller.animating && list.firstVisiblePosition > 0)
        assertEquals(listOf(MotionEvent.ACTION_CANCEL), actions)
        scroller.stop(100)
        idle(150)
        assertFalse(scroller.animating)
    }

    @Test
    fun liveDataDispatchesOnlyTheLastPostedValue() {
        val data = LiveData<String>()
        val seen = ArrayList<String?>()
        data.observeForever { seen.add(it) }
        data.postValue("a")
        data.postValue("b")
        idle(0)
        assertEquals(listOf("b"), seen)
        assertSame(LiveData.NOT_SET, data.mPendingData)
    }

    @Test
    fun autoZoomResetsOnlyUnderAllConditions() {
        val breakers = listOf<AutoZoomController.() -> Unit>({ state = 1 }, { closed.set(true) }, { zoomFuture = null },
            { zoomFuture.cancel(true) }, { currentZoom = 1f }, {}, {})
        for ((i, breaker) in breakers.withIndex()) {
            val z = AutoZoomController(AutoZoomController.Options(if (i == 5) 60_000L else 0L))
            z.apply { state = 2; zoomFuture = CancellableFuture { null }; currentZoom = 2f }.breaker()
            DrawerTaskRunnable(z, 17).run()
            assertEquals(i == 6, z.lastEvent == ZoomEvent.SCANNER_AUTO_ZOOM_AUTO_RESET && z.currentZoom == 1f)
        }
    }

    @Test
    fun fastScrollerFadesOutFromCurrentValue() {
        val f = FastScroller()
        DrawerTaskRunnable(f, 18).run()
        assertEquals(0, f.animationState)
        f.animationState = 1
        f.showHideAnimator.start()
        idle(100)
        val current = f.showHideAnimator.animatedValue as Float
        DrawerTaskRunnable(f, 18).run()
        assertEquals(3, f.animationState)
        assertEquals(500L, f.showHideAnimator.duration)
        assertEquals(current, f.showHideAnimator.animatedValue as Float, 0.01f)
    }

    @Test
    fun toolbarMenuRebuildsAndClearsWhenDeclined() {
        val menu = PopupMenu(activity, View(activity)).menu
        menu.add("old")
        var prepare = true
        val host = ToolbarMenuHost(menu, object : MenuWindowCallback {
            override fun onCreatePanelMenu(featureId: Int, menu: Menu) = menu.add("new") != null
            override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) = prepare
        })
        DrawerTaskRunnable(host, 21).run()
        assertEquals(listOf("new"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        prepare = false
        DrawerTaskRunnable(host, 21).run()
        assertEquals(0, menu.size())
    }
}
