/*
 * Makes BasePool's acquire and release thread-safe by running both under one lock object.
 */
package pool

import pooling.BasePool

class SynchronizedPool(size: Int) : BasePool(size) {

    @JvmField
    val lock = Any()

    override fun acquire(): Any? {

        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {

        synchronized(lock) {
            return super.release(instance)
        }
    }
}
