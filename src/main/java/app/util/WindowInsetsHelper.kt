/*
 * Two ways to let a window lay out behind the system bars. The API 35 variant also allows the
 * cutout on every edge and turns off forced contrast on both bars.
 */
package app.util

import android.view.Window
import android.view.WindowManager

/** Lets the window draw behind the system bars (edge to edge). */
object WindowInsetsHelper {
    fun enableEdgeToEdgeApi30(window: Window) {
        window.setDecorFitsSystemWindows(false)
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    fun enableEdgeToEdgeApi35(window: Window) {
        window.setDecorFitsSystemWindows(false)
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        window.isNavigationBarContrastEnforced = false
        window.isStatusBarContrastEnforced = false
    }
}
