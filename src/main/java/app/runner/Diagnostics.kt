package app.runner

import android.util.Log

/** State checks and error logging for the runner. */
object Diagnostics {
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    fun logError(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
