// Stand-in for Flutter's MessageCodec (io.flutter.plugin.common): the stand-in messenger passes objects, so a codec only names the message type.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
