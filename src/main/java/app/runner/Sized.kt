package app.runner

/** Anything with a count of items. */
interface Sized {
    fun count(): Int
}
