/*
 * Runs CallbackDispatcher in each kind. Kind 0 passes the value to a Consumer, and the no-argument
 * form throws "Listener is not set.". Kind 1 gives a ResultSink a result with code -3. Kind 2
 * delivers a key's waiting consumers from PendingRequests once, without holding its lock, and an
 * unknown key does nothing.
 */
package app.callback

import loading.LoadResult
import loading.PendingRequests
import org.junit.Assert.*
import org.junit.Test
import pool.Consumer
import results.ResultSink

class CallbackDispatcherTest {
    @Test
    fun dispatchesByKind() {
        val got = mutableListOf<Any?>()
        CallbackDispatcher(Consumer<Any?> { got.add(it) }, 0).accept("x")
        assertEquals("Listener is not set.", assertThrows(NullPointerException::class.java) { CallbackDispatcher().accept("x") }.message)
        CallbackDispatcher(ResultSink { got.add(it.code) }, 1).accept(null)
        PendingRequests.requests["k"] = arrayListOf(Consumer<Any?> { got.add(Thread.holdsLock(PendingRequests.lock) to it) })
        val r = LoadResult(0)
        repeat(2) { CallbackDispatcher("k", 2).accept(r) }
        CallbackDispatcher("none", 2).accept(null)
        assertEquals(listOf("x", -3, false to r), got)
    }
}
