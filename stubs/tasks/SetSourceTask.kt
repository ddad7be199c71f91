// Stand-in for the posted source registration (tasks.SetSourceTask): registers a source with a MappedLiveData.
package tasks

import androidx.lifecycle.C_2
import androidx.lifecycle.D_2
import app.util.MappedLiveData
import app.util.SwitchCallback

class SetSourceTask(kind: Int, private val owner: Any?, private val source: Any?) : Runnable {
    // Plugged in at once only while the owner has active observers; otherwise its g does it.
    override fun run() {
        val target = owner as MappedLiveData
        val src = source as D_2
        val entry = C_2<Any?>(src, SwitchCallback(target, 0))
        if (target.sources.putIfAbsent(src, entry) == null && target.e()) {
            src.f(entry)
        }
    }
}
