// Stand-in for a coroutine flow (flows): collected by a ValueCollector.
package flows

interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
