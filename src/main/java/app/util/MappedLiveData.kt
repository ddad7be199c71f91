package app.util

import adapter.CallbackAdapter
import androidx.lifecycle.C_2
import androidx.lifecycle.D_2
import arch.IterableMap
import support.MainThreadPoster
import tasks.SetSourceTask

class MappedLiveData(private val initialValue: Any?) : D_2() {
    private var source: D_2? = null
    internal val sources = IterableMap<Any?, C_2<*>>()

    private val seed: Any? = initialValue

    val mapper = CallbackAdapter(7)

    // Before any source is set, the initial value is reported.
    override fun d(): Any? {
        // Once a source is set, its value replaces the initial value even when it is null.
        val src = source ?: return initialValue
        val raw = src.d()
        return raw
    }

    override fun g() {
        val it = sources.iterator()
        while (it.hasNext()) {
            val e = it.next()
            e.value.a.f(e.value)
        }
    }

    override fun h() {
        val it = sources.iterator()
        while (it.hasNext()) {
            it.next().value.b()
        }
    }

    // Detaches the current source and switches to [src] on the main thread.
    fun addSource(src: D_2) {
        // The previous source is removed from sources and detached before replacing it, so it
        // stops feeding this object.
        if (source != null) {
            @Suppress("UNCHECKED_CAST")
            val old = sources.remove(source!!) as C_2<Any>?
            old?.b()
        }
        source = src
        // The source field changes at once, but registering it is posted to the main thread, so
        // d() may reflect it earlier.
        MainThreadPoster.post(SetSourceTask(11, this, src))
    }
}
