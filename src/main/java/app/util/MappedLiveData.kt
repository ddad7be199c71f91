package app.util

import adapter.CallbackAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import arch.IterableMap
import support.MainThreadPoster
import tasks.SetSourceTask

class MappedLiveData(private val initialValue: Any?) : MutableLiveData() {
    private var source: MutableLiveData? = null
    internal val sources = IterableMap<Any?, MediatorLiveData.Source<*>>()

    private val seed: Any? = initialValue

    val mapper = CallbackAdapter(7)

    // Before any source is set, the initial value is reported.
    override fun getValue(): Any? {
        // Once a source is set, its value replaces the initial value even when it is null.
        val src = source ?: return initialValue
        val raw = src.value
        return raw
    }

    override fun onActive() {
        val it = sources.iterator()
        while (it.hasNext()) {
            val e = it.next()
            e.value.mLiveData.observeForever(e.value)
        }
    }

    override fun onInactive() {
        val it = sources.iterator()
        while (it.hasNext()) {
            it.next().value.unplug()
        }
    }

    // Detaches the current source and switches to [src] on the main thread.
    fun addSource(src: MutableLiveData) {
        // The previous source is removed from sources and detached before replacing it, so it
        // stops feeding this object.
        if (source != null) {
            @Suppress("UNCHECKED_CAST")
            val old = sources.remove(source!!) as MediatorLiveData.Source<Any>?
            old?.unplug()
        }
        source = src
        // The source field changes at once, but registering it is posted to the main thread, so
        // getValue() may reflect it earlier.
        MainThreadPoster.post(SetSourceTask(11, this, src))
    }
}
