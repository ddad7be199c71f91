package camera.usecase

import android.app.Activity
import android.graphics.SurfaceTexture
import android.view.Surface

class ResultConsumer(
  private val kind: Int,
  private val owner: Any?,
  private val payload: Any?,
) : n0.a_2<Any?> {
  /**
   * Each kind casts owner and payload to a fixed pair of types, so a mismatched pair throws
   * ClassCastException.
   */
  override fun accept(value: Any?) {
    when (kind) {
      0 -> {
        (owner as Surface).release()
        (payload as SurfaceTexture).release()
      }
      1 -> {
        val processor = owner as S.c_2
        val output = payload as S.l
        output.close()
        // Cases 1 and 2 run the same steps on different processor types. The output is closed,
        // then its surface is removed, so a repeated call skips the renderer.
        val surface = processor.Y.remove(output) as Surface?
        if (surface != null) {
          val renderer = processor.c
          U.i_2.d(renderer.a, true)
          U.i_2.c(renderer.c)
          renderer.i(surface, true)
        }
      }
      2 -> {
        val processor = owner as T.e_2
        val output = payload as S.l
        output.close()
        val surface = processor.Y.remove(output) as Surface?
        if (surface != null) {
          val renderer = processor.c
          U.i_2.d(renderer.a, true)
          U.i_2.c(renderer.c)
          renderer.i(surface, true)
        }
      }
      else -> {
        // 配置变化时重新通知当前 Activity 的窗口布局信息
        val host = owner as y2.i_2
        val activity = payload as Activity
        host.e?.T(activity, host.e(activity))
      }
    }
  }
}
