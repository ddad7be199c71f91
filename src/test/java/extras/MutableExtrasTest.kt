/*
 * Checks that MutableExtras built from another copies its entries when constructed, so later
 * writes to either object stay separate.
 */
package extras

import org.junit.Assert.*
import org.junit.Test

class MutableExtrasTest {
    @Test
    fun copiesInitialExtrasOnceThenKeepsOwnMap() {
        val key = Key<String>()
        val initial = MutableExtras()
        initial[key] = "a"
        val extras = MutableExtras(initial)
        initial[key] = "b"
        assertEquals("a", extras[key])
        extras[key] = "c"
        assertEquals("c", extras[key])
        assertEquals("b", initial[key])
    }
}
