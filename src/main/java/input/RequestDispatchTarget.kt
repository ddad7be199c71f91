package input

import results.ResultCallback

/** Receives web requests with an optional result callback. */
fun interface RequestDispatchTarget {
    fun dispatch(index: Int, spec: UrlSpec?, callback: ResultCallback?)
}
