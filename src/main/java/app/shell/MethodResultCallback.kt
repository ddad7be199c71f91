package app.shell

import io.flutter.plugin.common.MethodChannel

/** Answers a pending method-channel result with the permission outcome; kind 0 is the only one used. */
class MethodResultCallback(private val result: MethodChannel.Result, kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        result.success(granted)
    }
}
