/*
 * Runs one cleanup or notification action when accepted, with kind picking the action; the
 * accepted value is ignored. owner and payload are cast to what that action needs, so a mismatched
 * pair throws ClassCastException. Kind 0 releases a Surface and its SurfaceTexture. Kinds 1 and 2
 * close a surface output on a default or dual surface processor. Any other kind re-sends window
 * layout info for an Activity.
 */
package camera.usecase

import android.app.Activity
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceOutputImpl
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.util.GLUtils
import androidx.core.util.Consumer
import androidx.window.layout.adapter.sidecar.SidecarCompat

class ResultConsumer(
  private val kind: Int,
  private val owner: Any?,
  private val payload: Any?,
) : Consumer<Any?> {
  override fun accept(value: Any?) {
    when (kind) {
      0 -> {
        (owner as Surface).release()
        (payload as SurfaceTexture).release()
      }
      1 -> {
        val processor = owner as DefaultSurfaceProcessor
        val output = payload as SurfaceOutputImpl
        output.close()
        val surface = processor.mOutputSurfaces.remove(output)
        // remove returns null when the output is no longer mapped, and then the renderer is left
        // alone. Otherwise the checks throw unless the renderer is initialised and the code runs
        // on its GL thread.
        if (surface != null) {
          val renderer = processor.mGlRenderer
          GLUtils.checkInitializedOrThrow(renderer.mInitialized, true)
          GLUtils.checkGlThreadOrThrow(renderer.mGlThread)
          renderer.removeOutputSurfaceInternal(surface, true)
        }
      }
      2 -> {
        val processor = owner as DualSurfaceProcessor
        val output = payload as SurfaceOutputImpl
        output.close()
        val surface = processor.mOutputSurfaces.remove(output)
        if (surface != null) {
          val renderer = processor.mGlRenderer
          GLUtils.checkInitializedOrThrow(renderer.mInitialized, true)
          GLUtils.checkGlThreadOrThrow(renderer.mGlThread)
          renderer.removeOutputSurfaceInternal(surface, true)
        }
      }
      else -> {
        // 配置变化时重新通知当前 Activity 的窗口布局信息
        val host = owner as SidecarCompat
        val activity = payload as Activity
        host.extensionCallback?.onWindowLayoutChanged(activity, host.getWindowLayoutInfo(activity))
      }
    }
  }
}
