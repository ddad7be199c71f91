// Stand-in for a coroutine flow collector (flows): receives emitted values.
package flows

fun interface ValueCollector {
    suspend fun emit(value: Any?)
}
