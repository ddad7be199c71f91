// Stand-in for the keyboard-height plugin (plugin.KeyboardHeightPlugin): holds its Flutter API.
package plugin;

import io.flutter.plugin.common.BinaryMessenger;
import pigeon.KeyboardFlutterApi;

public final class KeyboardHeightPlugin {
    public final KeyboardFlutterApi flutterApi;

    public KeyboardHeightPlugin(BinaryMessenger messenger) {
        this.flutterApi = new KeyboardFlutterApi(messenger);
    }
}
