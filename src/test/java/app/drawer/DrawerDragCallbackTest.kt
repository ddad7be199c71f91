package app.drawer

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerDragCallbackTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val layout = DrawerLayout(activity)
    private val cancels = ArrayList<Int>()
    private val content = object : View(activity) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean = cancels.add(event.action)
    }
    private val left = View(activity)
    private val right = View(activity)
    private val cb = layout.mLeftCallback
    private val w: Int

    init {
        layout.addView(content)
        layout.addView(left, DrawerLayoutParams(100, -1, Gravity.LEFT))
        layout.addView(right, DrawerLayoutParams(100, -1, Gravity.RIGHT))
        activity.setContentView(layout)
        idle(0)
        w = layout.width
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun lp(v: View) = v.layoutParams as DrawerLayoutParams

    private fun openRight() {
        layout.mRightDragger.smoothSlideViewTo(right, w - 100, 0)
        idle(300)
    }

    @Test
    fun dragClampsAndCapturesUnlockedDrawerOfItsSide() {
        assertEquals(-100, cb.clampViewPositionHorizontal(left, -500))
        assertEquals(0, cb.clampViewPositionHorizontal(left, 40))
        assertEquals(w - 100, cb.clampViewPositionHorizontal(right, 0))
        assertEquals(w, cb.clampViewPositionHorizontal(right, w + 9))
        assertEquals(left.top, cb.clampViewPositionVertical(left))
        assertTrue(cb.tryCaptureView(left))
        assertFalse(cb.tryCaptureView(right))
        assertFalse(cb.tryCaptureView(content))
        layout.setDrawerLockMode(1, Gravity.LEFT)
        assertFalse(cb.tryCaptureView(left))
        cb.onEdgeDragStarted(1, 0)
        assertNull(layout.mLeftDragger.capturedView)

        layout.setDrawerLockMode(0, Gravity.LEFT)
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
    fun positionSetsOnScreenAndReleaseSettlesByFlingOrHalf() {
        cb.onViewPositionChanged(left, -50)
        assertEquals(0.5f, lp(left).onScreen)
        assertEquals(View.VISIBLE, left.visibility)
        cb.onViewPositionChanged(left, -100)
        assertEquals(View.INVISIBLE, left.visibility)
        layout.mRightCallback.onViewPositionChanged(right, w - 25)
        assertEquals(0.25f, lp(right).onScreen)

        val drag = layout.mLeftDragger
        for ((pos, velocity, end) in listOf(Triple(-40, 0f, 0), Triple(-30, -500f, -100), Triple(-70, 0f, -100), Triple(-90, 800f, 0))) {
            drag.captureChildView(left, 0)
            left.offsetLeftAndRight(pos - left.left)
            cb.onViewPositionChanged(left, pos)
            cb.onViewReleased(left, velocity)
            assertEquals(2, layout.mDrawerState)
            idle(300)
            assertEquals(end, left.left)
        }
        drag.captureChildView(right, 0)
        layout.mRightCallback.onViewReleased(right, -1f)
        idle(300)
        assertEquals(w - 100, right.left)
    }

    @Test
    fun idleDragChangesOpenStateAndTellsTheLayout() {
        layout.mLeftDragger.smoothSlideViewTo(left, 0, 0)
        assertEquals(2, layout.mDrawerState)
        idle(300)
        assertEquals(0, layout.mDrawerState)
        assertEquals(1, lp(left).openState)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, content.importantForAccessibility)
        layout.closeDrawer(left)
        idle(300)
        assertEquals(0, lp(left).openState)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, content.importantForAccessibility)
    }

    @Test
    fun edgeTouchPeeksOnceAfterDelayUnlessLocked() {
        openRight()
        cb.onEdgeTouched(1)
        idle(150)
        assertEquals(-100, left.left)
        idle(310)
        assertEquals(-100 + layout.mLeftDragger.edgeSize, left.left)
        assertTrue(lp(left).isPeeking)
        assertEquals(w, right.left)
        assertEquals(listOf(MotionEvent.ACTION_CANCEL), cancels)

        layout.closeDrawer(left)
        idle(300)
        DrawerTaskRunnable(cb, 0).run()
        idle(300)
        assertEquals(-100 + layout.mLeftDragger.edgeSize, left.left)
        assertEquals(1, cancels.size)

        layout.closeDrawer(left)
        idle(300)
        layout.setDrawerLockMode(1, Gravity.LEFT)
        DrawerTaskRunnable(cb, 0).run()
        idle(300)
        assertEquals(-100, left.left)
    }
}
