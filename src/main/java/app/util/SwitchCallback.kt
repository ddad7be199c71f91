/*
 * A one-argument function that works by kind: it sets a value on a MappedLiveData, returns a
 * ResultHolder's result, applies TypeReference.a to a projection, or sends a keyboard height to
 * Flutter.
 */
package app.util

import adapter.CallbackAdapter
import camera.ResultHolder
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import pigeon.KeyboardFlutterApi
import plugin.KeyboardHeightPlugin
import reply.ReplyCallback

/** One-argument callback whose behaviour is selected by [kind]. */
internal class SwitchCallback(private val receiver: Any?, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = receiver as MappedLiveData
                owner.setValue(p1)
                return Unit
            }

            1 -> {
                return (receiver as ResultHolder).result
            }

            2 -> {
                return TypeReference.a(receiver as TypeReference, p1 as KTypeProjection)
            }

            else -> {
                // Any kind above 2 expects p1 to be a Float height; any other type throws
                // ClassCastException.
                val height = p1 as Float
                val api = (receiver as KeyboardHeightPlugin).flutterApi
                val callback = ReplyCallback(17)
                @Suppress("UNCHECKED_CAST")
                val codec = KeyboardFlutterApi.codec as MessageCodec<Any?>
                val messenger: BinaryMessenger = api.binaryMessenger
                // The height is widened to Double and sent as a one-element list through the
                // pigeon codec, and the reply is routed to the ReplyCallback through a
                // CallbackAdapter.
                BasicMessageChannel(
                    messenger,
                    "dev.flutter.pigeon.chat_bottom_container.FSAChatBottomContainerFlutterApi.keyboardHeight",
                    codec
                ).send(listOf(height.toDouble()), CallbackAdapter(callback))
                // This branch and kind 0 return Unit; kinds 1 and 2 return a computed value.
                return Unit
            }
        }
    }
}
