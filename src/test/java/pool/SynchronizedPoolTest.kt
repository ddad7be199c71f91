/*
 * Checks SynchronizedPool(2): release accepts two instances and refuses a third, and acquire hands
 * them back last-in first-out, giving null when the pool is empty.
 */
package pool

import org.junit.Assert.*
import org.junit.Test

class SynchronizedPoolTest {
    @Test
    fun keepsInstancesWhileThereIsRoom() {
        val pool = SynchronizedPool(2)
        assertNull(pool.acquire())
        assertTrue(pool.release("a"))
        assertTrue(pool.release("b"))
        assertFalse(pool.release("c"))
        assertEquals("b", pool.acquire())
        assertEquals("a", pool.acquire())
        assertNull(pool.acquire())
    }
}
