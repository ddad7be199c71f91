// Stand-in for the posted source registration (tasks.SetSourceTask): registers a source with a MappedLiveData.
package tasks

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.MappedLiveData
import app.util.SwitchCallback

class SetSourceTask(kind: Int, private val owner: Any?, private val source: Any?) : Runnable {
    // Plugged in at once only while the owner has active observers; otherwise its onActive does it.
    override fun run() {
        val target = owner as MappedLiveData
        val src = source as MutableLiveData
        val entry = MediatorLiveData.Source<Any?>(src, SwitchCallback(target, 0))
        if (target.sources.putIfAbsent(src, entry) == null && target.hasActiveObservers()) {
            src.observeForever(entry)
        }
    }
}
