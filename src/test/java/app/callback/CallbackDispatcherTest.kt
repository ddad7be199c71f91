package app.callback

import loading.LoadResult
import loading.PendingRequests
import org.junit.Assert.*
import org.junit.Test
import pool.Consumer
import results.ResultSink

class CallbackDispatcherTest {
    @Test
    fun forwardsToListener() {
        val got = mutableListOf<Any?>()
        CallbackDispatcher(Consumer<Any?> { got.add(it) }, 0).accept("x")
        assertEquals(listOf("x"), got)
        val e = assertThrows(NullPointerException::class.java) { CallbackDispatcher().accept("x") }
        assertEquals("Listener is not set.", e.message)
    }

    @Test
    fun feedsResultSink() {
        val got = mutableListOf<LoadResult>()
        val dispatcher = CallbackDispatcher(ResultSink { got.add(it) }, 1)
        val result = LoadResult(2)
        dispatcher.accept(result)
        dispatcher.accept(null)
        assertSame(result, got[0])
        assertEquals(-3, got[1].code)
    }

    @Test
    fun completesQueuedRequestsOnceOutsideLock() {
        val got = mutableListOf<Any?>()
        PendingRequests.requests["k"] = arrayListOf(Consumer<Any?> {
            got.add(Thread.holdsLock(PendingRequests.lock))
            got.add(it)
        })
        val result = LoadResult(0)
        val dispatcher = CallbackDispatcher("k", 2)
        dispatcher.accept(result)
        dispatcher.accept(result)
        CallbackDispatcher("none", 2).accept(result)
        assertEquals(listOf(false, result), got)
    }
}
