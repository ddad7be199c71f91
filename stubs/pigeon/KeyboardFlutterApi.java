// Stand-in for the pigeon-generated keyboard Flutter API (pigeon.KeyboardFlutterApi): its messenger and codec.
package pigeon;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public final class KeyboardFlutterApi {
    public static final MessageCodec<Object> codec = StandardMessageCodec.INSTANCE;
    public final BinaryMessenger binaryMessenger;

    public KeyboardFlutterApi(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
